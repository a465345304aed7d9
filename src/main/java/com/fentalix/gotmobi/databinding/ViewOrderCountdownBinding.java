/*
 * Binds the view_order_countdown layout, whose root is itself the only bound view, a TextView.
 * bind does no id lookup: it checks the view for null and casts it, so rootView and countdownTv
 * always refer to the same object.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ViewOrderCountdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView countdownTv;

  private ViewOrderCountdownBinding(@NonNull TextView rootView, @NonNull TextView countdownTv) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderCountdownBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw; without this check a null root would yield a
    // binding with two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView countdownTv = (TextView) rootView;

    return new ViewOrderCountdownBinding((TextView) rootView, countdownTv);
  }
}
