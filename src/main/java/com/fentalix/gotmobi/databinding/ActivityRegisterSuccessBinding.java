/*
 * Binds R.layout.activity_register_success, whose only required child is countdownTv. inflate
 * creates the tree, adds it to a parent if asked, and passes it to bind. bind checks for the child
 * and casts the root to ConstraintLayout before it builds the instance.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ActivityRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownTv;

  private ActivityRegisterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownTv) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately keeps the returned view the layout's own
    // root, which is what bind expects. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countdownTv;
      TextView countdownTv = rootView.findViewById(id);
      if (countdownTv == null) {
        break missingId;
      }

      return new ActivityRegisterSuccessBinding((ConstraintLayout) rootView, countdownTv);
    }
    // Only a missing countdownTv reaches this point, so id always holds R.id.countdownTv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
