/*
 * Inflates the item_login_address layout and binds its addressTv text and its removeBtn button.
 * inflate creates the tree, optionally adds it to a parent, then calls bind. bind finds both views
 * by ID, or throws NullPointerException naming the first missing one. The root is cast to
 * ConstraintLayout.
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

public final class ItemLoginAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Button removeBtn;

  private ItemLoginAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressTv,
      @NonNull Button removeBtn) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root detached while still taking layout params from a non-null
    // parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_login_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup. For example, a missing removeBtn leaves id as
    // R.id.removeBtn after addressTv has already been found.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      // findViewById is generic, so an element with this ID that is not a Button throws
      // ClassCastException on this assignment.
      Button removeBtn = rootView.findViewById(id);
      if (removeBtn == null) {
        break missingId;
      }

      return new ItemLoginAddressBinding((ConstraintLayout) rootView, addressTv, removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
