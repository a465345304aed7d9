/*
 * Binds the activity_rate_introduce layout, whose ConstraintLayout root must contain a TitleBar
 * with id titleBar and a view with id view1. inflate builds the tree and calls bind, which returns
 * the holder only if both are found and otherwise throws a NullPointerException naming the missing
 * id.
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
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityRateIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as plain View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View view1;

  private ActivityRateIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull View view1) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rate_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateIntroduceBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    // titleBar is searched first, so if both views are absent the message names titleBar.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new ActivityRateIntroduceBinding((ConstraintLayout) rootView, titleBar, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
