/*
 * Gives typed field access to the twelve views of the activity_charge layout that the class
 * requires, including an EditText, a Button, a LinearLayout, a RecyclerView and a TitleBar. Both
 * inflate methods pass the inflated root to bind, which finds each view by ID in the order of the
 * fields and builds the object only when all are present. A missing view stops the search at once
 * and is reported by resource name in a NullPointerException, so every public field is non-null in
 * a built instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountTv;

  @NonNull
  public final Button chargeBtn;

  @NonNull
  public final LinearLayout chargeLinear;

  @NonNull
  public final RecyclerView chargeListRv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView payTypeTv;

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
  public final TextView yuanTv;

  /**
   * Reachable only from bind, after all twelve lookups have succeeded.
   */
  private ActivityChargeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amountTv,
      @NonNull Button chargeBtn, @NonNull LinearLayout chargeLinear,
      @NonNull RecyclerView chargeListRv, @NonNull TextView hintTv, @NonNull TextView payTypeTv,
      @NonNull TitleBar titleBar, @NonNull TextView tv0, @NonNull View view1, @NonNull View view2,
      @NonNull View viewLine, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.chargeBtn = chargeBtn;
    this.chargeLinear = chargeLinear;
    this.chargeListRv = chargeListRv;
    this.hintTv = hintTv;
    this.payTypeTv = payTypeTv;
    this.titleBar = titleBar;
    this.tv0 = tv0;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLine = viewLine;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater build layout parameters from it
   * without adding the view; the add happens only after inflation, and a true flag with a null
   * parent fails there with NullPointerException.
   */
  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below, with id still set to the ID that failed.
    int id;
    missingId: {
      id = R.id.amountTv;
      // findViewById infers its return type from the variable, so a view with this ID but another
      // type throws ClassCastException at this assignment rather than breaking out.
      EditText amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.chargeBtn;
      Button chargeBtn = rootView.findViewById(id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.chargeLinear;
      LinearLayout chargeLinear = rootView.findViewById(id);
      if (chargeLinear == null) {
        break missingId;
      }

      id = R.id.chargeListRv;
      RecyclerView chargeListRv = rootView.findViewById(id);
      if (chargeListRv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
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

      // If two views are missing, only the first in this order is reported; for example, missing
      // chargeBtn and yuanTv gives a message naming chargeBtn.
      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException.
      return new ActivityChargeBinding((ConstraintLayout) rootView, amountTv, chargeBtn,
          chargeLinear, chargeListRv, hintTv, payTypeTv, titleBar, tv0, view1, view2, viewLine,
          yuanTv);
    }
    // If only the last lookup fails, the message ends in "com.fentalix.gotmobi:id/yuanTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
