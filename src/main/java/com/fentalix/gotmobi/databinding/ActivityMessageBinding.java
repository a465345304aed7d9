/*
 * Holds typed references to the five child views of the activity_message layout, among them a
 * TabLayout and a ViewPager2. Instances are made only through bind, either directly or through
 * inflate. bind finds each view by id before the private constructor runs, so no field is null.
 * getRoot returns the top ConstraintLayout.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBack, @NonNull ProgressBar loading,
      @NonNull TabLayout tabLayoutTop, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.ivBack = ivBack;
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
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Resource ids in this layout use underscores (cons_top, iv_back, tabLayout_top) while the
      // fields are camel-case, so error messages show the underscored names.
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

      // As with the checks around it, a null result breaks out with id left at R.id.loading, and
      // the later lookups are skipped.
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

      return new ActivityMessageBinding((ConstraintLayout) rootView, consTop, ivBack, loading,
          tabLayoutTop, viewpager);
    }
    // Reached only through a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
