/*
 * Binds R.layout.activity_safe_center and exposes seven of its children, including the custom
 * TitleBar, as typed fields. inflate builds the tree, adds it to a parent if asked, and passes it
 * to bind. bind resolves the children in field order and stops with an exception naming the first
 * missing id. Only when all seven are found does it call the private constructor, so every field
 * of a returned instance is non-null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivitySafeCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lockPwdLinear;

  @NonNull
  public final TextView lockStatusTv;

  @NonNull
  public final LinearLayout loginDeviceLinear;

  @NonNull
  public final LinearLayout loginIpLinear;

  @NonNull
  public final LinearLayout logoutLinear;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Button unlockBtn;

  /**
   * Plain assignment with no lookup or validation, which is why bind must finish every check
   * before calling this.
   */
  private ActivitySafeCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lockPwdLinear, @NonNull TextView lockStatusTv,
      @NonNull LinearLayout loginDeviceLinear, @NonNull LinearLayout loginIpLinear,
      @NonNull LinearLayout logoutLinear, @NonNull TitleBar titleBar, @NonNull Button unlockBtn) {
    this.rootView = rootView;
    this.lockPwdLinear = lockPwdLinear;
    this.lockStatusTv = lockStatusTv;
    this.loginDeviceLinear = loginDeviceLinear;
    this.loginIpLinear = loginIpLinear;
    this.logoutLinear = logoutLinear;
    this.titleBar = titleBar;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a caller that wants the view
   * attached must supply the parent.
   */
  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search rootView and its descendants, so each id must occur at or below the view
   * passed in.
   */
  @NonNull
  public static ActivitySafeCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lockPwdLinear;
      LinearLayout lockPwdLinear = rootView.findViewById(id);
      if (lockPwdLinear == null) {
        break missingId;
      }

      id = R.id.lockStatusTv;
      TextView lockStatusTv = rootView.findViewById(id);
      if (lockStatusTv == null) {
        break missingId;
      }

      id = R.id.loginDeviceLinear;
      LinearLayout loginDeviceLinear = rootView.findViewById(id);
      if (loginDeviceLinear == null) {
        break missingId;
      }

      id = R.id.loginIpLinear;
      LinearLayout loginIpLinear = rootView.findViewById(id);
      if (loginIpLinear == null) {
        break missingId;
      }

      id = R.id.logoutLinear;
      LinearLayout logoutLinear = rootView.findViewById(id);
      if (logoutLinear == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // findViewById is generic, and its result is cast to TitleBar on assignment. A view of
      // another class under this id therefore throws ClassCastException instead of reaching the
      // null check.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      Button unlockBtn = rootView.findViewById(id);
      if (unlockBtn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even after every child was
      // found.
      return new ActivitySafeCenterBinding((ConstraintLayout) rootView, lockPwdLinear, lockStatusTv,
          loginDeviceLinear, loginIpLinear, logoutLinear, titleBar, unlockBtn);
    }
    // id still holds the value set just before the failed lookup, so the resource name in the
    // message is that of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
