/*
 * Gives typed access to the fragment_pager layout: a FrameLayout root holding one RecyclerView.
 * The inflate overloads load the layout and defer to bind, which looks the list up by id and wraps
 * both views. A root lacking that id makes bind throw a NullPointerException carrying the id's
 * resource name.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleProgramas;

  private FragmentPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleProgramas) {
    this.rootView = rootView;
    this.recycleProgramas = recycleProgramas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_programas;
      RecyclerView recycleProgramas = ViewBindings.findChildViewById(rootView, id);
      if (recycleProgramas == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view from another layout whose root is a different
      // type fails here with a ClassCastException even if the child was found.
      return new FragmentPagerBinding((FrameLayout) rootView, recycleProgramas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
