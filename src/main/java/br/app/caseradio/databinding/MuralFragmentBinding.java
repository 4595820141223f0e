/*
 * Wraps the views of the mural_fragment layout so callers get typed references instead of looking
 * views up by id. Either inflate overload creates the layout and hands its root to bind, or a
 * caller with an already inflated root calls bind directly. bind looks up nine children by id in a
 * fixed order and calls the private constructor only after all are found, so every public field is
 * non-null once an instance exists. A missing child stops construction with an exception that
 * names its id.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralmevio.recorderview.AudioRecordView;

public final class MuralFragmentBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. The same object is also exposed as rootLayout, so both
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFakeSendAudio;

  @NonNull
  public final MaterialButton btnSendTxt;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AudioRecordView recordView;

  @NonNull
  public final RecyclerView recycleMural;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is always the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat send;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final TextInputEditText txtSendTexto;

  private MuralFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFakeSendAudio, @NonNull MaterialButton btnSendTxt,
      @NonNull ProgressBar loading, @NonNull AudioRecordView recordView,
      @NonNull RecyclerView recycleMural, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat send, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toobar, @NonNull TextInputEditText txtSendTexto) {
    this.rootView = rootView;
    this.btnFakeSendAudio = btnFakeSendAudio;
    this.btnSendTxt = btnSendTxt;
    this.loading = loading;
    this.recordView = recordView;
    this.recycleMural = recycleMural;
    this.rootLayout = rootLayout;
    this.send = send;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toobar = toobar;
    this.txtSendTexto = txtSendTexto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than the
    // parent, which bind must receive to cast it. The parent, when given, still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.mural_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuralFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if btn_fake_send_audio is found but btn_send_txt is not, the second check
    // breaks with id still holding R.id.btn_send_txt. The remaining seven views are never
    // searched.
    missingId: {
      id = R.id.btn_fake_send_audio;
      // Searches the views below rootView and yields null rather than throwing when no view has
      // the id. The generic result is cast to the variable's type, so a view of another class with
      // this id throws ClassCastException.
      MaterialButton btnFakeSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnFakeSendAudio == null) {
        break missingId;
      }

      id = R.id.btn_send_txt;
      MaterialButton btnSendTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTxt == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.record_view;
      AudioRecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recycle_mural;
      RecyclerView recycleMural = ViewBindings.findChildViewById(rootView, id);
      if (recycleMural == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.send;
      LinearLayoutCompat send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.txt_send_texto;
      TextInputEditText txtSendTexto = ViewBindings.findChildViewById(rootView, id);
      if (txtSendTexto == null) {
        break missingId;
      }

      return new MuralFragmentBinding((ConstraintLayout) rootView, btnFakeSendAudio, btnSendTxt,
          loading, recordView, recycleMural, rootLayout, send, swipeRefreshLayout, toobar,
          txtSendTexto);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
