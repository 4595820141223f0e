/*
 * Gives typed access to the item_mediasocial layout: a ConstraintLayout root with one
 * MaterialButton. The inflate overloads load the layout and defer to bind, which finds the button
 * by id and wraps it with the root. bind also accepts a view inflated elsewhere.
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

import br.app.caseradio.R;

import com.google.android.material.button.MaterialButton;

public final class ItemMediasocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mediaSocial;

  private ItemMediasocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mediaSocial) {
    this.rootView = rootView;
    this.mediaSocial = mediaSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediasocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediasocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params and
    // adding happens below by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mediasocial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediasocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mediaSocial;
      MaterialButton mediaSocial = ViewBindings.findChildViewById(rootView, id);
      if (mediaSocial == null) {
        break missingId;
      }

      return new ItemMediasocialBinding((ConstraintLayout) rootView, mediaSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id, in the form package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
