/*
 * Inflates activity_splash_screen and keeps its root LinearLayout together with the loading
 * progress bar found inside it by id. Both inflate overloads end in bind, which creates the
 * binding only after the progress bar is found.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

/**
 * Binding for the activity_splash_screen layout, in the style of the generated view bindings. bind throws
 * when a view is missing.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once the binding exists, since bind constructs it only after the lookup succeeds.
   */
  @NonNull
  public final ProgressBar loading;

  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labeled block is left early; id still holds R.id.loading, which the
    // exception message then names.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout, or else it throws
      // ClassCastException.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
