/*
 * Binds the activity_order_detail layout to a holder with typed, final references to twenty-four
 * required views and a LinearLayout root. The inflate overloads build the view tree and pass its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind searches the root's
 * subtree for each id in a fixed order and stops at the first miss, throwing a
 * NullPointerException that carries that id's resource name. Only when all are found does it call
 * the private constructor. Nothing is cached across calls, so each bind repeats all twenty-four
 * searches.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnStartPrice;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View, so any widget carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Parameter order matches the lookup order in bind, and bind passes every argument only after
   * checking it is non-null.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull Button btnStartPrice, @NonNull ConstraintLayout consTop,
      @NonNull ImageView ivLogo, @NonNull View line, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llTwo, @NonNull TitleBar titleBar, @NonNull TextView tvCountdown,
      @NonNull TextView tvCustomerName, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvHint3, @NonNull TextView tvMoney, @NonNull TextView tvMoneyFlag,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName4, @NonNull TextView tvPayWay, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTradeStatus, @NonNull TextView tvTradeType) {
    // Each field is assigned once here and is final, so the references cannot be changed after
    // construction.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnStartPrice = btnStartPrice;
    this.consTop = consTop;
    this.ivLogo = ivLogo;
    this.line = line;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.titleBar = titleBar;
    this.tvCountdown = tvCountdown;
    this.tvCustomerName = tvCustomerName;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvMoney = tvMoney;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvPayWay = tvPayWay;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same view that was passed to bind or inflated.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent without adding it; addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    // Lookups follow the alphabetical order of the id names, so when several views are absent only
    // the first of them in this sequence is reported. Example: if only tv_hint2 and tv_name4 are
    // absent, twelve lookups succeed, the thirteenth breaks with id set to R.id.tv_hint2, and
    // tv_name4 is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_start_price;
      Button btnStartPrice = rootView.findViewById(id);
      if (btnStartPrice == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = rootView.findViewById(id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // findViewById is generic, so a view with this id but another class fails with
      // ClassCastException here rather than returning null.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = rootView.findViewById(id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_flag;
      TextView tvMoneyFlag = rootView.findViewById(id);
      if (tvMoneyFlag == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      TextView tvName4 = rootView.findViewById(id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = rootView.findViewById(id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = rootView.findViewById(id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = rootView.findViewById(id);
      if (tvTradeType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed to bind is of
      // another type.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCancel, btnOk, btnStartPrice,
          consTop, ivLogo, line, llOne, llTwo, titleBar, tvCountdown, tvCustomerName, tvHint1,
          tvHint2, tvHint3, tvMoney, tvMoneyFlag, tvName1, tvName2, tvName3, tvName4, tvPayWay,
          tvTotalMoney, tvTradeStatus, tvTradeType);
    }
    // getResourceName gives the full package:type/entry form of the id, for example ending in
    // id/tv_hint2, which points straight at the absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
