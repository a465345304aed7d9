/*
 * Wraps layout fragment_bought_sell_myself_manager: a FrameLayout root, a TabLayout and a
 * ViewPager2, in final fields set once by the private constructor. The inflate overloads inflate
 * the layout and call bind, which callers can also use on a root they already have. bind looks up
 * both children and throws if either is absent. Any binding it returns therefore has both views
 * set, ready to be wired together by the caller.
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

public final class FragmentBoughtSellMyselfManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentBoughtSellMyselfManagerBinding(@NonNull FrameLayout rootView,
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

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentBoughtSellMyselfManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtSellMyselfManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the view unattached while the parent supplies layout params. It is added below
    // only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bought_sell_myself_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtSellMyselfManagerBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBoughtSellMyselfManagerBinding((FrameLayout) rootView, tabLayoutTop,
          viewpager);
    }
    // id names the lookup that failed. With tabLayout_top present but viewpager absent, it
    // resolves R.id.viewpager to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
