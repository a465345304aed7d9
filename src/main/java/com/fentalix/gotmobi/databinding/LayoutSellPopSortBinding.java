/*
 * Binds the sell sort popup layout, a ConstraintLayout root with seven required TextViews: up and
 * down entries for degree, price and time, plus an unlimited entry. inflate creates the tree and
 * forwards it to bind. bind resolves each view in turn and either returns a binding with every
 * reference set or throws a NullPointerException naming the first ID it cannot find.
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

public final class LayoutSellPopSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView degreeDownTv;

  @NonNull
  public final TextView degreeUpTv;

  @NonNull
  public final TextView priceDownTv;

  @NonNull
  public final TextView priceUpTv;

  @NonNull
  public final TextView timeDownTv;

  @NonNull
  public final TextView timeUpTv;

  @NonNull
  public final TextView unlimitedTv;

  /**
   * The constructor is private and is called only by bind after all seven views are non-null, so
   * the public fields can be used without null checks.
   */
  private LayoutSellPopSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView degreeDownTv, @NonNull TextView degreeUpTv, @NonNull TextView priceDownTv,
      @NonNull TextView priceUpTv, @NonNull TextView timeDownTv, @NonNull TextView timeUpTv,
      @NonNull TextView unlimitedTv) {
    this.rootView = rootView;
    this.degreeDownTv = degreeDownTv;
    this.degreeUpTv = degreeUpTv;
    this.priceDownTv = priceDownTv;
    this.priceUpTv = priceUpTv;
    this.timeDownTv = timeDownTv;
    this.timeUpTv = timeUpTv;
    this.unlimitedTv = unlimitedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellPopSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellPopSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose, so parent only shapes the layout parameters.
    // Manual attachment below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sell_pop_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellPopSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if priceUpTv and timeUpTv are both missing, the first two lookups succeed and the
      // third succeeds. The fourth then breaks with id set to R.id.priceUpTv, so only priceUpTv is
      // named.
      id = R.id.degreeDownTv;
      TextView degreeDownTv = rootView.findViewById(id);
      if (degreeDownTv == null) {
        break missingId;
      }

      id = R.id.degreeUpTv;
      TextView degreeUpTv = rootView.findViewById(id);
      if (degreeUpTv == null) {
        break missingId;
      }

      id = R.id.priceDownTv;
      TextView priceDownTv = rootView.findViewById(id);
      if (priceDownTv == null) {
        break missingId;
      }

      id = R.id.priceUpTv;
      TextView priceUpTv = rootView.findViewById(id);
      if (priceUpTv == null) {
        break missingId;
      }

      id = R.id.timeDownTv;
      TextView timeDownTv = rootView.findViewById(id);
      if (timeDownTv == null) {
        break missingId;
      }

      id = R.id.timeUpTv;
      TextView timeUpTv = rootView.findViewById(id);
      if (timeUpTv == null) {
        break missingId;
      }

      // This ID is reused by the degree popup layout, but findViewById only looks under this root,
      // so the right view is returned.
      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(id);
      if (unlimitedTv == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutSellPopSortBinding((ConstraintLayout) rootView, degreeDownTv, degreeUpTv,
          priceDownTv, priceUpTv, timeDownTv, timeUpTv, unlimitedTv);
    }
    // This is the single failure exit. The numeric ID left in id is converted to its resource name
    // before the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
