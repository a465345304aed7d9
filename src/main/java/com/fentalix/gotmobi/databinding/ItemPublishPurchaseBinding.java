/*
 * Holds typed references to the nine children of the item_publish_purchase layout. Either inflate
 * overload creates the layout and hands its root to bind, which can also wrap a root inflated
 * elsewhere. bind finds each child by id in field order and builds the binding through the private
 * constructor. It throws a NullPointerException naming the first child it cannot find. Only final
 * references are kept, so an instance stays bound to the view tree it came from.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.DegreeView;

public final class ItemPublishPurchaseBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the layout root to ConstraintLayout before it lands here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final TextView degreeAmountTv;

  @NonNull
  public final TextView degreeTv;

  /**
   * bind casts to DegreeView, so the layout must hold that class at this id.
   */
  @NonNull
  public final DegreeView degreeView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView yuanTv;

  /**
   * Only bind calls this, after all nine lookups succeed, so no argument is null.
   */
  private ItemPublishPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView daysTv,
      @NonNull TextView degreeAmountTv, @NonNull TextView degreeTv,
      @NonNull DegreeView degreeView, @NonNull ImageView iv, @NonNull TextView moneyTv,
      @NonNull TextView moreTv, @NonNull TextView titleTv, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.daysTv = daysTv;
    this.degreeAmountTv = degreeAmountTv;
    this.degreeTv = degreeTv;
    this.degreeView = degreeView;
    this.iv = iv;
    this.moneyTv = moneyTv;
    this.moreTv = moreTv;
    this.titleTv = titleTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so it returns the layout root that bind expects.
    // The parent is passed only to build LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_publish_purchase, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which one failed.
    // With both moneyTv and titleTv absent, moneyTv is reported because it is checked first.
    missingId: {
      id = R.id.daysTv;
      TextView daysTv = (TextView) rootView.findViewById(id);
      if (daysTv == null) {
        break missingId;
      }

      id = R.id.degreeAmountTv;
      TextView degreeAmountTv = (TextView) rootView.findViewById(id);
      if (degreeAmountTv == null) {
        break missingId;
      }

      id = R.id.degreeTv;
      TextView degreeTv = (TextView) rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.degreeView;
      // A view of the wrong class here throws ClassCastException at the cast, before the null
      // check.
      DegreeView degreeView = (DegreeView) rootView.findViewById(id);
      if (degreeView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = (TextView) rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = (TextView) rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = (TextView) rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The root cast throws ClassCastException when the
      // layout root is not a ConstraintLayout.
      return new ItemPublishPurchaseBinding((ConstraintLayout) rootView, daysTv, degreeAmountTv,
          degreeTv, degreeView, iv, moneyTv, moreTv, titleTv, yuanTv);
    }
    // The id becomes a package:id/entry name, so a missing yuanTv yields a message ending in
    // id/yuanTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
