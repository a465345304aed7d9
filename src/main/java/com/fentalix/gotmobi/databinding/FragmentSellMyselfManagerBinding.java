/*
 * Binds the fragment_sell_myself_manager layout, a FrameLayout holding a TabLayout and a
 * ViewPager2, to typed fields. inflate creates the tree and bind looks up both children, throwing
 * if either is absent, before the private constructor stores them.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fentalix.gotmobi.R;

public final class FragmentSellMyselfManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the layout id tabLayout_top; the field name is that id written in camel case.
   */
  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentSellMyselfManagerBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tabLayoutTop, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayoutTop = tabLayoutTop;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellMyselfManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellMyselfManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated view rather than the parent is returned and then
    // bound.
    View root = inflater.inflate(R.layout.fragment_sell_myself_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellMyselfManagerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the exception after the block can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.tabLayout_top;
      TabLayout tabLayoutTop = rootView.findViewById(id);
      if (tabLayoutTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSellMyselfManagerBinding((FrameLayout) rootView, tabLayoutTop, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
