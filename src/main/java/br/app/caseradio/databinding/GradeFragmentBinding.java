/*
 * Gives typed access to the grade_fragment layout: a ConstraintLayout root with a ViewPager2, a
 * TabLayout and a Toolbar. The inflate overloads load the layout and hand the root to bind, which
 * resolves the three children in a fixed order. It builds the instance only once all three are
 * found. The first missing view stops the search, and its id names the NullPointerException that
 * bind throws.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.app.caseradio.R;

import com.google.android.material.tabs.TabLayout;

public final class GradeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 graedViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toobar;

  private GradeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 graedViewPager, @NonNull TabLayout tabLayout, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.graedViewPager = graedViewPager;
    this.tabLayout = tabLayout;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.grade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and reaches the throw with id still
    // set to the lookup that failed. For example, if the tab layout is absent, id is
    // R.id.tab_layout and the toolbar is never searched for.
    missingId: {
      id = R.id.graed_view_pager;
      ViewPager2 graedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (graedViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      return new GradeFragmentBinding((ConstraintLayout) rootView, graedViewPager, tabLayout,
          toobar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
