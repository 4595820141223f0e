/*
 * Binds the mural_text_fragment layout, exposing its done button, recorder view, title, text input
 * and the frame around that input as typed fields. inflate builds the layout and calls bind on its
 * root; bind resolves the five children by id in order and constructs the binding only when every
 * one is present. An absent child ends bind with a NullPointerException naming the id.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

import com.google.android.material.button.MaterialButton;
import com.ralmevio.recorderview.AudioRecordView;

public final class MuralTextFragmentBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; the constructor receives it already cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final AudioRecordView recordView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userInput;

  @NonNull
  public final FrameLayout userInputFrame;

  private MuralTextFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull AudioRecordView recordView,
      @NonNull TextView title, @NonNull EditText userInput,
      @NonNull FrameLayout userInputFrame) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.recordView = recordView;
    this.title = title;
    this.userInput = userInput;
    this.userInputFrame = userInputFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuralTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuralTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root so bind can use it. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.mural_text_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuralTextFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if doneButton and record_view are found but title is not, id is left at
    // R.id.title and the last two lookups are skipped.
    missingId: {
      id = R.id.doneButton;
      // Null when no view below the root has this id. A view of another class fails its cast on
      // assignment.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      AudioRecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userInput;
      EditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.userInputFrame;
      FrameLayout userInputFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInputFrame == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the inflated root is of
      // another type.
      return new MuralTextFragmentBinding((ConstraintLayout) rootView, doneButton, recordView,
          title, userInput, userInputFrame);
    }
    // The name is looked up from the id set just before the failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
