/*
 * Binds the views of the layout_sellmyself_list_content_adptor layout to final typed fields, so
 * callers can reach them without their own lookups. An instance comes only from the static
 * factories: inflate builds the view tree and hands its root to bind, or a caller passes an
 * existing root straight to bind. bind resolves thirteen child views by id in a fixed order and
 * throws at the first one that is absent, so a constructed binding never holds a null field.
 * getRoot returns the top ConstraintLayout.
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
import com.fentalix.gotmobi.ui.view.OrderCountDownView;

public final class LayoutSellmyselfListContentAdptorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The lookup assigns to OrderCountDownView, so the element under R.id.orderCountDownView must be
   * that class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final OrderCountDownView orderCountDownView;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvCustomerNicknameStr;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellName;

  @NonNull
  public final TextView tvTimeStr;

  @NonNull
  public final TextView tvTradeHint;

  @NonNull
  public final TextView tvTradeOk;

  /**
   * Filled from R.id.tv_tv_customer_nickname, an id separate from the one behind
   * tvCustomerNicknameStr, so the two fields are distinct views.
   */
  @NonNull
  public final TextView tvTvCustomerNickname;

  /**
   * Private, so every instance has passed the lookups in bind; the arguments come in the same
   * order bind resolves them.
   */
  private LayoutSellmyselfListContentAdptorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull OrderCountDownView orderCountDownView,
      @NonNull TextView tvBuyTime, @NonNull TextView tvCustomerNicknameStr,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyFlag, @NonNull TextView tvMs,
      @NonNull TextView tvProductName, @NonNull TextView tvSellName, @NonNull TextView tvTimeStr,
      @NonNull TextView tvTradeHint, @NonNull TextView tvTradeOk,
      @NonNull TextView tvTvCustomerNickname) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.orderCountDownView = orderCountDownView;
    this.tvBuyTime = tvBuyTime;
    this.tvCustomerNicknameStr = tvCustomerNicknameStr;
    this.tvMoney = tvMoney;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvMs = tvMs;
    this.tvProductName = tvProductName;
    this.tvSellName = tvSellName;
    this.tvTimeStr = tvTimeStr;
    this.tvTradeHint = tvTradeHint;
    this.tvTradeOk = tvTradeOk;
    this.tvTvCustomerNickname = tvTvCustomerNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellmyselfListContentAdptorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from a parent, so its layout width and
    // height attributes take effect only once some later parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellmyselfListContentAdptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies
    // LayoutParams for the root, and the explicit addView below does the attaching. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sellmyself_list_content_adptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSellmyselfListContentAdptorBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // Each step stores the id before its lookup. If tv_ms is absent, for example, id still holds
    // R.id.tv_ms when the break leaves the block, and the exception below names that id. A layout
    // lacking several ids reports only the earliest one in this order.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.orderCountDownView;
      OrderCountDownView orderCountDownView = rootView.findViewById(id);
      if (orderCountDownView == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = rootView.findViewById(id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_customer_nickname_str;
      TextView tvCustomerNicknameStr = rootView.findViewById(id);
      if (tvCustomerNicknameStr == null) {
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

      id = R.id.tv_ms;
      TextView tvMs = rootView.findViewById(id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sell_name;
      TextView tvSellName = rootView.findViewById(id);
      if (tvSellName == null) {
        break missingId;
      }

      id = R.id.tv_time_str;
      TextView tvTimeStr = rootView.findViewById(id);
      if (tvTimeStr == null) {
        break missingId;
      }

      id = R.id.tv_trade_hint;
      TextView tvTradeHint = rootView.findViewById(id);
      if (tvTradeHint == null) {
        break missingId;
      }

      id = R.id.tv_trade_ok;
      TextView tvTradeOk = rootView.findViewById(id);
      if (tvTradeOk == null) {
        break missingId;
      }

      id = R.id.tv_tv_customer_nickname;
      TextView tvTvCustomerNickname = rootView.findViewById(id);
      if (tvTvCustomerNickname == null) {
        break missingId;
      }

      return new LayoutSellmyselfListContentAdptorBinding((ConstraintLayout) rootView, ivLogo,
          orderCountDownView, tvBuyTime, tvCustomerNicknameStr, tvMoney, tvMoneyFlag, tvMs,
          tvProductName, tvSellName, tvTimeStr, tvTradeHint, tvTradeOk, tvTvCustomerNickname);
    }
    // getResourceName turns the int id into its readable name for the message; this path is
    // reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
