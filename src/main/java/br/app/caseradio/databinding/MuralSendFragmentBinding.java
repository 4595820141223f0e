/*
 * Gives typed access to the five required child views of the mural_send_fragment layout. inflate
 * creates the layout and passes its root to bind; bind finds each child by id in a fixed order and
 * builds the binding only once all five are present. Each public field is therefore non-null on
 * any instance, and the first absent id is reported in a NullPointerException.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class MuralSendFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFakeSendAudio;

  @NonNull
  public final TextInputEditText editTextTextPersonName;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recycleMuralSend;

  @NonNull
  public final Toolbar toobar;

  private MuralSendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFakeSendAudio,
      @NonNull TextInputEditText editTextTextPersonName, @NonNull ProgressBar loading,
      @NonNull RecyclerView recycleMuralSend, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.btnFakeSendAudio = btnFakeSendAudio;
    this.editTextTextPersonName = editTextTextPersonName;
    this.loading = loading;
    this.recycleMuralSend = recycleMuralSend;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuralSendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuralSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's root, not the parent,
    // which is the view bind expects. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.mural_send_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuralSendFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if btn_fake_send_audio and editTextTextPersonName are found but loading is not,
    // id still holds R.id.loading when the block is left. The two later views are not searched.
    missingId: {
      id = R.id.btn_fake_send_audio;
      // Yields null for an absent id. A view of a different class with this id fails with
      // ClassCastException when it is assigned to the typed variable.
      MaterialButton btnFakeSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnFakeSendAudio == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName;
      TextInputEditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycle_mural_send;
      RecyclerView recycleMuralSend = ViewBindings.findChildViewById(rootView, id);
      if (recycleMuralSend == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces as
      // ClassCastException here rather than as the missing-view error.
      return new MuralSendFragmentBinding((ConstraintLayout) rootView, btnFakeSendAudio,
          editTextTextPersonName, loading, recycleMuralSend, toobar);
    }
    // Resolves the id recorded before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
