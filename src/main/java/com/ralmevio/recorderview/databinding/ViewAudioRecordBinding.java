/*
 * View binding for the audio record layout. It holds the root view and four child views: the
 * record circle, the record button, the tip text and the slide panel. Both inflate and bind end in
 * bind, which looks up every child by ID and throws if any is absent. getRoot returns whatever
 * view bind was given.
 */
package com.ralmevio.recorderview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralmevio.recorderview.R;
import com.ralmevio.recorderview.RecordCircleView;
import com.ralmevio.recorderview.SlidePanelView;

import java.util.Objects;

public final class ViewAudioRecordBinding implements ViewBinding {
  private final View rootView;

  public final RecordCircleView recordCircle;

  public final ImageButton recordIb;

  public final TextView recordTipTv;

  public final SlidePanelView slidePanel;

  private ViewAudioRecordBinding(View rootView, RecordCircleView recordCircle,
      ImageButton recordIb, TextView recordTipTv,
      SlidePanelView slidePanel) {
    this.rootView = rootView;
    this.recordCircle = recordCircle;
    this.recordIb = recordIb;
    this.recordTipTv = recordTipTv;
    this.slidePanel = slidePanel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated straight into parent and attached there, and parent itself is then
   * bound. So parent must be non-null, and it becomes the binding's root.
   */
  public static ViewAudioRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_audio_record, parent);
    return bind(parent);
  }

  public static ViewAudioRecordBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, and the first miss breaks out of the block,
    // so id names the missing view. For example, if record_circle and record_ib are found but
    // record_tip_tv is not, the exception names record_tip_tv and slide_panel is never looked up.
    missingId: {
      id = R.id.record_circle;
      RecordCircleView recordCircle = rootView.findViewById(id);
      if (recordCircle == null) {
        break missingId;
      }

      id = R.id.record_ib;
      ImageButton recordIb = rootView.findViewById(id);
      if (recordIb == null) {
        break missingId;
      }

      id = R.id.record_tip_tv;
      TextView recordTipTv = rootView.findViewById(id);
      if (recordTipTv == null) {
        break missingId;
      }

      id = R.id.slide_panel;
      SlidePanelView slidePanel = rootView.findViewById(id);
      if (slidePanel == null) {
        break missingId;
      }

      return new ViewAudioRecordBinding(rootView, recordCircle, recordIb, recordTipTv, slidePanel);
    }
    // Reached only after a failed lookup. The resource name of the recorded ID is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
