/*
 * Binds the activity_task_details layout, whose root is a LinearLayout, to typed fields for its
 * buttons, title bar, logo, three LinearLayout sections and many text views. Layout ids written in
 * snake case map to camel-case fields, so R.id.tv_money_flag is stored as tvMoneyFlag. Both
 * inflate overloads funnel into bind, which fetches each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only a complete lookup reaches the
 * private constructor.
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

public final class ActivityTaskDetailsBinding implements ViewBinding {
  /**
   * The view the layout inflates to; unlike the other fields it is never looked up by id, only
   * cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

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
   * Private constructor taking the root and all twenty-two child views; bind passes them in field
   * order, so each argument must line up with its field.
   */
  private ActivityTaskDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ConstraintLayout consTop, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull TitleBar titleBar, @NonNull TextView tvCountdown, @NonNull TextView tvCustomerName,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyFlag, @NonNull TextView tvName1,
      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvPayWay,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.consTop = consTop;
    this.ivLogo = ivLogo;
    this.llOne = llOne;
    this.llThree = llThree;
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
    // Returns the LinearLayout root that bind received, the view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved until it is
    // added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the return value the new root rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById is generic, so the result is cast to Button at this assignment; a view of
      // another class with this id throws ClassCastException instead of reaching the null check.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as the TitleBar type, so the view under this id must be an instance of that
      // class for the implicit cast to pass.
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

      // The LinearLayout cast fails with ClassCastException if the root is some other type; it
      // runs only after all lookups have succeeded.
      return new ActivityTaskDetailsBinding((LinearLayout) rootView, btnCancel, btnOk, consTop,
          ivLogo, llOne, llThree, llTwo, titleBar, tvCountdown, tvCustomerName, tvHint1, tvHint2,
          tvHint3, tvMoney, tvMoneyFlag, tvName1, tvName3, tvName4, tvPayWay, tvTotalMoney,
          tvTradeStatus, tvTradeType);
    }
    // Example message: "Missing required view with ID: com.fentalix.gotmobi:id/tv_pay_way".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
