/*
 * Inflates the item_login_device layout and binds detailTv, deviceTv and logoutBtn. The inflate
 * overloads build the tree and delegate to bind. bind looks up the three IDs in order and stops at
 * the first missing one, throwing NullPointerException with its resource name. A returned instance
 * has all three views non-null. The root must be a ConstraintLayout.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ItemLoginDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final Button logoutBtn;

  private ItemLoginDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailTv,
      @NonNull TextView deviceTv, @NonNull Button logoutBtn) {
    this.rootView = rootView;
    this.detailTv = detailTv;
    this.deviceTv = deviceTv;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_login_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor with id still set to the failing view's ID. If
    // deviceTv is absent, detailTv has already been found, id is R.id.deviceTv, and logoutBtn is
    // never searched.
    missingId: {
      id = R.id.detailTv;
      TextView detailTv = rootView.findViewById(id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.deviceTv;
      TextView deviceTv = rootView.findViewById(id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      // An element with this ID that is not a Button fails with ClassCastException at this
      // assignment rather than at the null check.
      Button logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      return new ItemLoginDeviceBinding((ConstraintLayout) rootView, detailTv, deviceTv, logoutBtn);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
