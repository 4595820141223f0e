/*
 * Inflates activity_camera_studio and keeps its root ConstraintLayout together with the player
 * view found inside it by id. Both inflate overloads end in bind, which looks up the view and
 * builds the binding only when that view exists.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import br.app.caseradio.R;

/**
 * Binding for the activity_camera_studio layout, in the style of the generated view bindings. bind throws
 * when a view is missing.
 */
public final class ActivityCameraStudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once the binding exists, since bind constructs it only after the lookup succeeds.
   */
  @NonNull
  public final PlayerView player;

  private ActivityCameraStudioBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand afterwards, so root is the
    // inflated layout either way; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_camera_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraStudioBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labeled block to the throw below; id keeps the id last
    // looked up, so the message names that view.
    missingId: {
      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout, or else it throws
      // ClassCastException.
      return new ActivityCameraStudioBinding((ConstraintLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
