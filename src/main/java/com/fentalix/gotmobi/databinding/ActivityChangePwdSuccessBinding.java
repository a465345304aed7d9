/*
 * Wraps the activity_change_pwd_success layout, whose root is the only view it exposes; both
 * inflate methods end in bind, which checks for null and casts the root to ConstraintLayout.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ActivityChangePwdSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityChangePwdSuccessBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent, when given, only shapes the root's layout
   * parameters before the optional addView.
   */
  @NonNull
  public static ActivityChangePwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdSuccessBinding bind(@NonNull View rootView) {
    // With no child views to look up, this check is the only guard, and its message names the
    // parameter rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityChangePwdSuccessBinding((ConstraintLayout) rootView);
  }
}
