/*
 * Holds typed references to the nine children of the item_put_shelf layout, including the priceEt
 * input field. Either inflate overload creates the layout and passes its root to bind. bind looks
 * up each child by id in field order and throws a NullPointerException naming the first absent
 * one. Otherwise it builds the binding through the private constructor. The instance only stores
 * final view references, so reading or writing their contents is left to callers.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.DegreeView;

public final class ItemPutShelfBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView degreeAmountTv;

  @NonNull
  public final DegreeView degreeView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView marketPriceTv;

  @NonNull
  public final TextView minTitleTv;

  @NonNull
  public final TextView msTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Held as an EditText; the binding neither reads nor checks its text, so any parsing of the
   * entered price happens in callers.
   */
  @NonNull
  public final EditText priceEt;

  /**
   * Only the container is kept; any children it shows are supplied by the layout or by callers.
   */
  @NonNull
  public final LinearLayout stickersLinear;

  /**
   * Called only from bind once all nine lookups have succeeded, so every argument is non-null.
   */
  private ItemPutShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView degreeAmountTv, @NonNull DegreeView degreeView, @NonNull ImageView iv,
      @NonNull TextView marketPriceTv, @NonNull TextView minTitleTv, @NonNull TextView msTv,
      @NonNull TextView nameTv, @NonNull EditText priceEt, @NonNull LinearLayout stickersLinear) {
    this.rootView = rootView;
    this.degreeAmountTv = degreeAmountTv;
    this.degreeView = degreeView;
    this.iv = iv;
    this.marketPriceTv = marketPriceTv;
    this.minTitleTv = minTitleTv;
    this.msTv = msTv;
    this.nameTv = nameTv;
    this.priceEt = priceEt;
    this.stickersLinear = stickersLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPutShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPutShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. The parent is passed
    // only so LayoutParams can be built for that root.
    View root = inflater.inflate(R.layout.item_put_shelf, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPutShelfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so after a break it names the missing child. For example,
    // if priceEt is absent but all earlier lookups succeed, the message names priceEt.
    missingId: {
      id = R.id.degreeAmountTv;
      TextView degreeAmountTv = (TextView) rootView.findViewById(id);
      if (degreeAmountTv == null) {
        break missingId;
      }

      id = R.id.degreeView;
      DegreeView degreeView = (DegreeView) rootView.findViewById(id);
      if (degreeView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.marketPriceTv;
      TextView marketPriceTv = (TextView) rootView.findViewById(id);
      if (marketPriceTv == null) {
        break missingId;
      }

      id = R.id.minTitleTv;
      TextView minTitleTv = (TextView) rootView.findViewById(id);
      if (minTitleTv == null) {
        break missingId;
      }

      id = R.id.msTv;
      TextView msTv = (TextView) rootView.findViewById(id);
      if (msTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      // Any view at this id that is not an EditText fails at the cast with ClassCastException.
      EditText priceEt = (EditText) rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.stickersLinear;
      LinearLayout stickersLinear = (LinearLayout) rootView.findViewById(id);
      if (stickersLinear == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPutShelfBinding((ConstraintLayout) rootView, degreeAmountTv, degreeView, iv,
          marketPriceTv, minTitleTv, msTv, nameTv, priceEt, stickersLinear);
    }
    // getResourceName gives a package:id/entry name, so the message ends in the missing view's id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
