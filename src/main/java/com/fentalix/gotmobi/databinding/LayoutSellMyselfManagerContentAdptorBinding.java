/*
 * Binds the layout_sell_myself_manager_content_adptor layout: a ConstraintLayout root with an
 * ImageView, an OrderCountDownView and eleven TextViews, all required. inflate creates the tree
 * and passes it to bind. bind looks up the thirteen views in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not resolve. Several IDs,
 * such as iv_logo, tv_money and orderCountDownView, also appear in the order list item layout.
 * They do not clash, because each lookup searches only under the given root.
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

public final class LayoutSellMyselfManagerContentAdptorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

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

  @NonNull
  public final TextView tvTvCustomerNickname;

  /**
   * The constructor is private and is called only from bind once every reference has been found,
   * so no public field is ever null.
   */
  private LayoutSellMyselfManagerContentAdptorBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSellMyselfManagerContentAdptorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellMyselfManagerContentAdptorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment is left to the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sell_myself_manager_content_adptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellMyselfManagerContentAdptorBinding bind(@NonNull View rootView) {
    // id keeps the most recently requested ID, which is what the code after the labeled block
    // reports.
    int id;
    missingId: {
      // findViewById covers the root and all its descendants, so this iv_logo resolves within this
      // row only, even though other layouts reuse the same ID.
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

      // Example: if tv_ms is absent, the six earlier lookups succeed. id is then left at
      // R.id.tv_ms, the null result triggers the break, and the exception message carries the
      // resource name of tv_ms.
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

      // Only reached after all thirteen lookups returned non-null. Casting the root fails with
      // ClassCastException if the layout does not have a ConstraintLayout at its top.
      return new LayoutSellMyselfManagerContentAdptorBinding((ConstraintLayout) rootView, ivLogo,
          orderCountDownView, tvBuyTime, tvCustomerNicknameStr, tvMoney, tvMoneyFlag, tvMs,
          tvProductName, tvSellName, tvTimeStr, tvTradeHint, tvTradeOk, tvTvCustomerNickname);
    }
    // This is the shared failure path for every break above. getResourceName converts whichever ID
    // is left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
