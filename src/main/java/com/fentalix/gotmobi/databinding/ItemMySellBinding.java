/*
 * Holds typed references to the twenty children of the item_my_sell layout, so callers can reach
 * each one without repeated lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind can also wrap a root that is already inflated. It finds every child by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. The binding
 * keeps nothing but these final references, so one instance stays tied to the view tree it was
 * built from.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.DegreeView;

public final class ItemMySellBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the layout root to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbIv;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final TextView degreeAmountTv;

  /**
   * Typed as a plain View, so bind takes it without a cast and accepts any view class at this id.
   */
  @NonNull
  public final View degreeBgView;

  @NonNull
  public final TextView degreeTv;

  /**
   * bind casts to DegreeView, so the layout must place that class at this id or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final DegreeView degreeView;

  @NonNull
  public final TextView dopplerTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPutShelf;

  @NonNull
  public final TextView lockTimeTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView qualityTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Only the container is held here; whatever children it shows come from the layout or from
   * callers, never from this binding.
   */
  @NonNull
  public final LinearLayout stickersLinear;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topMoneyTv;

  @NonNull
  public final TextView tvPutShelf;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so toggling this
   * field hides or shows several children at once.
   */
  @NonNull
  public final Group twoGroup;

  @NonNull
  public final TextView yuanTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private ItemMySellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbIv,
      @NonNull TextView daysTv, @NonNull TextView degreeAmountTv, @NonNull View degreeBgView,
      @NonNull TextView degreeTv, @NonNull DegreeView degreeView, @NonNull TextView dopplerTv,
      @NonNull ImageView iv, @NonNull ImageView ivPutShelf, @NonNull TextView lockTimeTv,
      @NonNull TextView moneyTv, @NonNull TextView moreTv, @NonNull TextView qualityTv,
      @NonNull TextView statusTv, @NonNull LinearLayout stickersLinear, @NonNull TextView titleTv,
      @NonNull TextView topMoneyTv, @NonNull TextView tvPutShelf, @NonNull Group twoGroup,
      @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.cbIv = cbIv;
    this.daysTv = daysTv;
    this.degreeAmountTv = degreeAmountTv;
    this.degreeBgView = degreeBgView;
    this.degreeTv = degreeTv;
    this.degreeView = degreeView;
    this.dopplerTv = dopplerTv;
    this.iv = iv;
    this.ivPutShelf = ivPutShelf;
    this.lockTimeTv = lockTimeTv;
    this.moneyTv = moneyTv;
    this.moreTv = moreTv;
    this.qualityTv = qualityTv;
    this.statusTv = statusTv;
    this.stickersLinear = stickersLinear;
    this.titleTv = titleTv;
    this.topMoneyTv = topMoneyTv;
    this.tvPutShelf = tvPutShelf;
    this.twoGroup = twoGroup;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from
   * until the root is added somewhere.
   */
  @NonNull
  public static ItemMySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left to the next step so inflate returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_my_sell, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySellBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. Lookups
    // run in field order, so with both daysTv and yuanTv absent the message names daysTv.
    missingId: {
      id = R.id.cbIv;
      // A view of the wrong class fails here with ClassCastException, before the null check is
      // reached.
      ImageView cbIv = (ImageView) rootView.findViewById(id);
      if (cbIv == null) {
        break missingId;
      }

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

      id = R.id.degreeBgView;
      // No cast is needed because the field is a plain View.
      View degreeBgView = rootView.findViewById(id);
      if (degreeBgView == null) {
        break missingId;
      }

      id = R.id.degreeTv;
      TextView degreeTv = (TextView) rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.degreeView;
      DegreeView degreeView = (DegreeView) rootView.findViewById(id);
      if (degreeView == null) {
        break missingId;
      }

      id = R.id.dopplerTv;
      TextView dopplerTv = (TextView) rootView.findViewById(id);
      if (dopplerTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivPutShelf;
      ImageView ivPutShelf = (ImageView) rootView.findViewById(id);
      if (ivPutShelf == null) {
        break missingId;
      }

      id = R.id.lockTimeTv;
      TextView lockTimeTv = (TextView) rootView.findViewById(id);
      if (lockTimeTv == null) {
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

      id = R.id.qualityTv;
      TextView qualityTv = (TextView) rootView.findViewById(id);
      if (qualityTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = (TextView) rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stickersLinear;
      LinearLayout stickersLinear = (LinearLayout) rootView.findViewById(id);
      if (stickersLinear == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topMoneyTv;
      TextView topMoneyTv = (TextView) rootView.findViewById(id);
      if (topMoneyTv == null) {
        break missingId;
      }

      id = R.id.tvPutShelf;
      TextView tvPutShelf = (TextView) rootView.findViewById(id);
      if (tvPutShelf == null) {
        break missingId;
      }

      id = R.id.twoGroup;
      Group twoGroup = (Group) rootView.findViewById(id);
      if (twoGroup == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = (TextView) rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemMySellBinding((ConstraintLayout) rootView, cbIv, daysTv, degreeAmountTv,
          degreeBgView, degreeTv, degreeView, dopplerTv, iv, ivPutShelf, lockTimeTv, moneyTv,
          moreTv, qualityTv, statusTv, stickersLinear, titleTv, topMoneyTv, tvPutShelf, twoGroup,
          yuanTv);
    }
    // getResourceName turns the numeric id into a package:id/entry name, for example ending in
    // id/cbIv when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
