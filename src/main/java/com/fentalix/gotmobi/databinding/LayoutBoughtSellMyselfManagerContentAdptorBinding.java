/*
 * Binds the layout_bought_sell_myself_manager_content_adptor layout, keeping a final reference to
 * each of its twenty-four named views plus the ConstraintLayout root. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then hand the root
 * to bind. bind resolves the views one at a time in a fixed order, throws on the first id it
 * cannot find, and only then calls the private constructor, so a finished binding has no null
 * fields. Besides text and image views it holds four ConstraintLayout Group helpers, two
 * LinearLayout containers and an OrderCountDownView, and bind casts each to exactly that type.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.OrderCountDownView;

public final class LayoutBoughtSellMyselfManagerContentAdptorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView degreeTv;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references. Setting this
   * field, or one of the three Group fields after it, can show or hide a whole block of the item
   * in one call.
   */
  @NonNull
  public final Group groupTradeCancel;

  @NonNull
  public final Group groupTradeOk;

  @NonNull
  public final Group groupTradeOtherTwo;

  @NonNull
  public final Group groupTradeOthers;

  @NonNull
  public final ImageView ivLogo;

  /**
   * bind casts llDetails and llTradeStatus to LinearLayout. If either layout element is changed to
   * another container type, binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llTradeStatus;

  /**
   * bind requires the view under orderCountDownView to be an OrderCountDownView or a subclass of
   * it, and fails otherwise.
   */
  @NonNull
  public final OrderCountDownView orderCountDownView;

  @NonNull
  public final ImageView sellerHeaderIv;

  @NonNull
  public final TextView sellerNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvCustomerNicknameStr;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellName;

  @NonNull
  public final TextView tvTradeOk;

  /**
   * tvTradeStatus and tvTradeStuats come from two separate ids, tv_trade_status and
   * tv_trade_stuats. bind requires both, so removing either from the layout makes every bind call
   * throw.
   */
  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeStuats;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private, so bind is the only creator. Each of the twenty-four view arguments, plus the root,
   * has been found and cast before this runs.
   */
  private LayoutBoughtSellMyselfManagerContentAdptorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPay, @NonNull TextView degreeTv,
      @NonNull Group groupTradeCancel, @NonNull Group groupTradeOk,
      @NonNull Group groupTradeOtherTwo, @NonNull Group groupTradeOthers, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llTradeStatus,
      @NonNull OrderCountDownView orderCountDownView, @NonNull ImageView sellerHeaderIv,
      @NonNull TextView sellerNameTv, @NonNull TextView timeTv,
      @NonNull TextView tvCustomerNicknameStr, @NonNull TextView tvFail, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyFlag, @NonNull TextView tvProductName, @NonNull TextView tvSellName,
      @NonNull TextView tvTradeOk, @NonNull TextView tvTradeStatus, @NonNull TextView tvTradeStuats,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.degreeTv = degreeTv;
    this.groupTradeCancel = groupTradeCancel;
    this.groupTradeOk = groupTradeOk;
    this.groupTradeOtherTwo = groupTradeOtherTwo;
    this.groupTradeOthers = groupTradeOthers;
    this.ivLogo = ivLogo;
    this.llDetails = llDetails;
    this.llTradeStatus = llTradeStatus;
    this.orderCountDownView = orderCountDownView;
    this.sellerHeaderIv = sellerHeaderIv;
    this.sellerNameTv = sellerNameTv;
    this.timeTv = timeTv;
    this.tvCustomerNicknameStr = tvCustomerNicknameStr;
    this.tvFail = tvFail;
    this.tvMoney = tvMoney;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvProductName = tvProductName;
    this.tvSellName = tvSellName;
    this.tvTradeOk = tvTradeOk;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeStuats = tvTradeStuats;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, with no layout params taken from a
   * container.
   */
  @NonNull
  public static LayoutBoughtSellMyselfManagerContentAdptorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so a parent only lends layout params and addView does
   * the attaching. attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static LayoutBoughtSellMyselfManagerContentAdptorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bought_sell_myself_manager_content_adptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoughtSellMyselfManagerContentAdptorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any of the twenty-four null checks jump straight to the error path
    // with id still naming the failed lookup. For example, if group_trade_ok is missing,
    // btn_cancel through group_trade_cancel have already passed, nothing after group_trade_ok is
    // searched, and the exception names group_trade_ok.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = (Button) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.degreeTv;
      TextView degreeTv = (TextView) rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      // A Group sits in the view hierarchy like any other view, so findViewById finds it by its
      // id. It is cast to Group, and a view of another type under this id throws a
      // ClassCastException.
      id = R.id.group_trade_cancel;
      Group groupTradeCancel = (Group) rootView.findViewById(id);
      if (groupTradeCancel == null) {
        break missingId;
      }

      id = R.id.group_trade_ok;
      Group groupTradeOk = (Group) rootView.findViewById(id);
      if (groupTradeOk == null) {
        break missingId;
      }

      id = R.id.group_trade_other_two;
      Group groupTradeOtherTwo = (Group) rootView.findViewById(id);
      if (groupTradeOtherTwo == null) {
        break missingId;
      }

      id = R.id.group_trade_others;
      Group groupTradeOthers = (Group) rootView.findViewById(id);
      if (groupTradeOthers == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = (LinearLayout) rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_trade_status;
      LinearLayout llTradeStatus = (LinearLayout) rootView.findViewById(id);
      if (llTradeStatus == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException, not a break, if the layout puts a different view
      // type under this id.
      id = R.id.orderCountDownView;
      OrderCountDownView orderCountDownView = (OrderCountDownView) rootView.findViewById(id);
      if (orderCountDownView == null) {
        break missingId;
      }

      id = R.id.sellerHeaderIv;
      ImageView sellerHeaderIv = (ImageView) rootView.findViewById(id);
      if (sellerHeaderIv == null) {
        break missingId;
      }

      id = R.id.sellerNameTv;
      TextView sellerNameTv = (TextView) rootView.findViewById(id);
      if (sellerNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_customer_nickname_str;
      TextView tvCustomerNicknameStr = (TextView) rootView.findViewById(id);
      if (tvCustomerNicknameStr == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = (TextView) rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_flag;
      TextView tvMoneyFlag = (TextView) rootView.findViewById(id);
      if (tvMoneyFlag == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sell_name;
      TextView tvSellName = (TextView) rootView.findViewById(id);
      if (tvSellName == null) {
        break missingId;
      }

      id = R.id.tv_trade_ok;
      TextView tvTradeOk = (TextView) rootView.findViewById(id);
      if (tvTradeOk == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = (TextView) rootView.findViewById(id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      // Looked up separately from tv_trade_status above. The two ids differ, so each needs its own
      // view in the layout.
      id = R.id.tv_trade_stuats;
      TextView tvTradeStuats = (TextView) rootView.findViewById(id);
      if (tvTradeStuats == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = (TextView) rootView.findViewById(id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // Runs only when all twenty-four lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new LayoutBoughtSellMyselfManagerContentAdptorBinding((ConstraintLayout) rootView,
          btnCancel, btnPay, degreeTv, groupTradeCancel, groupTradeOk, groupTradeOtherTwo,
          groupTradeOthers, ivLogo, llDetails, llTradeStatus, orderCountDownView, sellerHeaderIv,
          sellerNameTv, timeTv, tvCustomerNicknameStr, tvFail, tvMoney, tvMoneyFlag, tvProductName,
          tvSellName, tvTradeOk, tvTradeStatus, tvTradeStuats, tvViewDetails);
    }
    // Gives the full name, e.g. "com.fentalix.gotmobi:id/btn_cancel", so the message names the layout
    // id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops a partly bound item from reaching the caller, so code using the binding never
    // has to null-check its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
