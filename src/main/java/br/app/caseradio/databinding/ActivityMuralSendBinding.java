/*
 * Inflates activity_mural_send and keeps its root LinearLayout, a RecyclerView and a Toolbar found
 * inside it by id. Both inflate overloads end in bind, which looks the two views up in order and
 * builds the binding only when both exist.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

/**
 * Binding for the activity_mural_send layout, in the style of the generated view bindings. bind throws
 * when a view is missing.
 */
public final class ActivityMuralSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once the binding exists, since bind returns only after finding it.
   */
  @NonNull
  public final RecyclerView recycleMuralSend;

  /**
   * Kept under its layout id, toobar, exactly as that id is spelled.
   */
  @NonNull
  public final Toolbar toobar;

  private ActivityMuralSendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleMuralSend, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.recycleMuralSend = recycleMuralSend;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuralSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuralSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_mural_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuralSendBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in order, and the first missing one breaks out of the block; id then
    // holds that view's id, so when both are missing the message names recycle_mural_send.
    missingId: {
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
      // The cast requires the layout's root to be a LinearLayout, or else it throws
      // ClassCastException.
      return new ActivityMuralSendBinding((LinearLayout) rootView, recycleMuralSend, toobar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
