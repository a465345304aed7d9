/*
 * Binds R.layout.activity_sell_record and exposes a nested ConstraintLayout, two ImageViews, a
 * ProgressBar, a TabLayout and a ViewPager2. Instances come from inflate, which builds the tree
 * and optionally attaches it to a parent, or straight from bind. bind checks all six children by
 * id and casts the root to ConstraintLayout before it constructs, so no field of a result can be
 * null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fentalix.gotmobi.R;

public final class ActivitySellRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFillter;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivitySellRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBack, @NonNull ImageView ivFillter,
      @NonNull ProgressBar loading, @NonNull TabLayout tabLayoutTop, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivFillter = ivFillter;
    this.loading = loading;
    this.tabLayoutTop = tabLayoutTop;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below, so the value
    // passed to bind is always the layout's root.
    View root = inflater.inflate(R.layout.activity_sell_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent child ends the search.
   */
  @NonNull
  public static ActivitySellRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids use underscores (cons_top, iv_back, iv_fillter, tabLayout_top) while the fields do
      // not. Renaming a field does not change which id is looked up, and renaming an id requires
      // editing these lines.
      id = R.id.cons_top;
      ConstraintLayout consTop = rootView.findViewById(id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fillter;
      ImageView ivFillter = rootView.findViewById(id);
      if (ivFillter == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tabLayout_top;
      TabLayout tabLayoutTop = rootView.findViewById(id);
      if (tabLayoutTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The result is cast to ViewPager2 on assignment, so a view of another class under this id
      // throws ClassCastException before the null check.
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Besides the cast on rootView, consTop is a separate lookup, so the root and consTop must
      // both be ConstraintLayouts.
      return new ActivitySellRecordBinding((ConstraintLayout) rootView, consTop, ivBack, ivFillter,
          loading, tabLayoutTop, viewpager);
    }
    // Only a break reaches here; the message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
