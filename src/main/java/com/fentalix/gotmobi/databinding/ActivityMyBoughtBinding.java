/*
 * Gives the activity_my_bought screen typed, final references to its seven required child views
 * plus its root. Either inflate overload builds the layout and passes the root to bind. bind looks
 * each child up by id in a fixed order and constructs the holder only if every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id not found. The holder keeps no
 * other state, so one instance belongs to one inflated view tree.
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
import com.fentalix.gotmobi.ui.view.GameSelView;

public final class ActivityMyBoughtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final GameSelView gameSelView;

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

  /**
   * Reached only from bind, after all seven lookups returned non-null views, so no field here is
   * ever null.
   */
  private ActivityMyBoughtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull GameSelView gameSelView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFillter, @NonNull ProgressBar loading,
      @NonNull TabLayout tabLayoutTop, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.gameSelView = gameSelView;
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
  public static ActivityMyBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root can get layout parameters suited to it, but
    // attaching is left to the next step and done only on request.
    View root = inflater.inflate(R.layout.activity_my_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBoughtBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    // Example: with cons_top and gameSelView present but iv_back absent, the third lookup returns
    // null, id still holds R.id.iv_back, and the message ends with that id's resource name.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = rootView.findViewById(id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.gameSelView;
      GameSelView gameSelView = rootView.findViewById(id);
      if (gameSelView == null) {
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
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new ActivityMyBoughtBinding((ConstraintLayout) rootView, consTop, gameSelView, ivBack,
          ivFillter, loading, tabLayoutTop, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
