/*
 * Wraps the activity_withdraw layout so callers reach its twenty named child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every child by id in a fixed order and only then calls the
 * private constructor, so a built binding never holds a missing view. The root must be a
 * ConstraintLayout, since bind casts it, and getRoot returns that same object.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the R.id of the same name inside the root, and
   * each is set once in the constructor.
   */
  @NonNull
  public final TextView aliAccountTv;

  @NonNull
  public final LinearLayout alipayAccountLinear;

  /**
   * The only editable field in this binding; the others are TextView, LinearLayout, Button,
   * TitleBar or plain View.
   */
  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView arriveAmountNameTv;

  @NonNull
  public final TextView arriveAmountTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final LinearLayout chargeLinear;

  @NonNull
  public final LinearLayout couponLinear;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView modifyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView serviceChargeAmountTv;

  /**
   * Typed as the app's TitleBar class, so the element under R.id.titleBar must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final Button withdrawBtn;

  @NonNull
  public final TextView yuanTv;

  /**
   * Private, so bind is the only way to build an instance, and only after every id has been
   * checked; the arguments are stored without further checks.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliAccountTv,
      @NonNull LinearLayout alipayAccountLinear, @NonNull EditText amountEt,
      @NonNull TextView arriveAmountNameTv, @NonNull TextView arriveAmountTv,
      @NonNull TextView balanceTv, @NonNull LinearLayout chargeLinear,
      @NonNull LinearLayout couponLinear, @NonNull TextView hintTv, @NonNull TextView modifyTv,
      @NonNull TextView nameTv, @NonNull TextView serviceChargeAmountTv,
      @NonNull TitleBar titleBar, @NonNull TextView tv0, @NonNull View view1, @NonNull View view2,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull Button withdrawBtn,
      @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.aliAccountTv = aliAccountTv;
    this.alipayAccountLinear = alipayAccountLinear;
    this.amountEt = amountEt;
    this.arriveAmountNameTv = arriveAmountNameTv;
    this.arriveAmountTv = arriveAmountTv;
    this.balanceTv = balanceTv;
    this.chargeLinear = chargeLinear;
    this.couponLinear = couponLinear;
    this.hintTv = hintTv;
    this.modifyTv = modifyTv;
    this.nameTv = nameTv;
    this.serviceChargeAmountTv = serviceChargeAmountTv;
    this.titleBar = titleBar;
    this.tv0 = tv0;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.withdrawBtn = withdrawBtn;
    this.yuanTv = yuanTv;
  }

  /**
   * Returns the root given to bind, already narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attach, so no parent supplies layout
   * params for the root.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added later through
   * parent.addView and not by the inflater.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent while leaving the root detached.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // Ids are checked in this order: if aliAccountTv and balanceTv are both absent, only
      // aliAccountTv is reported.
      id = R.id.aliAccountTv;
      TextView aliAccountTv = rootView.findViewById(id);
      if (aliAccountTv == null) {
        break missingId;
      }

      id = R.id.alipayAccountLinear;
      LinearLayout alipayAccountLinear = rootView.findViewById(id);
      if (alipayAccountLinear == null) {
        break missingId;
      }

      id = R.id.amountEt;
      EditText amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.arriveAmountNameTv;
      TextView arriveAmountNameTv = rootView.findViewById(id);
      if (arriveAmountNameTv == null) {
        break missingId;
      }

      id = R.id.arriveAmountTv;
      TextView arriveAmountTv = rootView.findViewById(id);
      if (arriveAmountTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.chargeLinear;
      LinearLayout chargeLinear = rootView.findViewById(id);
      if (chargeLinear == null) {
        break missingId;
      }

      id = R.id.couponLinear;
      LinearLayout couponLinear = rootView.findViewById(id);
      if (couponLinear == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.modifyTv;
      TextView modifyTv = rootView.findViewById(id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.serviceChargeAmountTv;
      TextView serviceChargeAmountTv = rootView.findViewById(id);
      if (serviceChargeAmountTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      Button withdrawBtn = rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws a ClassCastException if the
      // root is some other kind of view.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, aliAccountTv,
          alipayAccountLinear, amountEt, arriveAmountNameTv, arriveAmountTv, balanceTv,
          chargeLinear, couponLinear, hintTv, modifyTv, nameTv, serviceChargeAmountTv, titleBar,
          tv0, view1, view2, viewLine, viewLine2, withdrawBtn, yuanTv);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
