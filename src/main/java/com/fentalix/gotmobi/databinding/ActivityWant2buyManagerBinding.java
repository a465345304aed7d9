/*
 * Binds the activity_want2buy_manager layout to seven typed child references, among them a
 * TabLayout, a ViewPager2 and the app's GameSelView. Both inflate methods inflate and then call
 * bind. bind finds each child by id, stops at the first missing one and throws with its name, or
 * else builds the object.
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

public final class ActivityWant2buyManagerBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has verified all seven children are present.
   */
  private ActivityWant2buyManagerBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWant2buyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWant2buyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's top view, not the parent that
    // LayoutInflater returns when attaching. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_want2buy_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWant2buyManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Resource ids written with underscores map to camelCase fields here: cons_top becomes
    // consTop, iv_fillter becomes ivFillter and tabLayout_top becomes tabLayoutTop. id always
    // holds the lookup in progress, so a break reports the right one.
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

      // Only reached when all seven lookups found a view. The root must itself be a
      // ConstraintLayout or the cast throws.
      return new ActivityWant2buyManagerBinding((ConstraintLayout) rootView, consTop, gameSelView,
          ivBack, ivFillter, loading, tabLayoutTop, viewpager);
    }
    // The numeric id is turned into its package:id/entry name so the error message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
