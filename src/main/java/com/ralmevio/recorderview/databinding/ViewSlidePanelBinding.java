/*
 * View binding for the slide panel layout. It holds the root view and five children: the cancel
 * frame, the cancel text, the slide-to-cancel text, the slide row and the time text. inflate
 * attaches the layout to a required parent and then binds that parent. bind looks up each child in
 * turn and throws on the first one that is absent.
 */
package com.ralmevio.recorderview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralmevio.recorderview.R;

import java.util.Objects;

public final class ViewSlidePanelBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout cancelFl;

  public final TextView cancelTv;

  public final TextView slideCancelTv;

  public final LinearLayout slideLl;

  public final TextView timeTv;

  private ViewSlidePanelBinding(View rootView, FrameLayout cancelFl,
      TextView cancelTv, TextView slideCancelTv, LinearLayout slideLl,
      TextView timeTv) {
    this.rootView = rootView;
    this.cancelFl = cancelFl;
    this.cancelTv = cancelTv;
    this.slideCancelTv = slideCancelTv;
    this.slideLl = slideLl;
    this.timeTv = timeTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating attaches the layout's views to parent, and parent then becomes the root. This is why
   * parent cannot be null; the check turns a null parent into a NullPointerException named
   * "parent".
   */
  public static ViewSlidePanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_slide_panel, parent);
    return bind(parent);
  }

  public static ViewSlidePanelBinding bind(View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view. For example, if cancel_fl, cancel_tv and slide_cancel_tv are found but slide_ll is
    // not, the exception names slide_ll and time_tv is not searched.
    missingId: {
      id = R.id.cancel_fl;
      FrameLayout cancelFl = rootView.findViewById(id);
      if (cancelFl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.slide_cancel_tv;
      TextView slideCancelTv = rootView.findViewById(id);
      if (slideCancelTv == null) {
        break missingId;
      }

      id = R.id.slide_ll;
      LinearLayout slideLl = rootView.findViewById(id);
      if (slideLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // All five children were found, so the binding is built with rootView as its root.
      return new ViewSlidePanelBinding(rootView, cancelFl, cancelTv, slideCancelTv, slideLl,
          timeTv);
    }
    // Only reached through a break. getResourceName turns the recorded numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
