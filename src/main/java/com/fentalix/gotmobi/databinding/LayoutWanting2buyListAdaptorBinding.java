/*
 * Binds the layout_wanting2buy_list_adaptor layout to final typed fields: one Button, one
 * ImageView and nine TextViews under a ConstraintLayout root. inflate builds the tree, optionally
 * adds it to a parent and hands the root to bind. bind resolves each id in turn and throws, naming
 * the first id that is absent, so a returned binding has every field set. getRoot gives back the
 * root passed to the private constructor.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class LayoutWanting2buyListAdaptorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the element under R.id.btn_trade_ok must be a Button or a subclass, or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnTradeOk;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvCustomerNicknameStr;

  /**
   * tvMaxPrice, tvPrice and tvPriceTag come from three distinct ids, so each is a separate view.
   */
  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTradeHint;

  /**
   * Private, so instances exist only through bind after all eleven lookups have succeeded.
   */
  private LayoutWanting2buyListAdaptorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTradeOk, @NonNull ImageView ivLogo, @NonNull TextView tvBuyTime,
      @NonNull TextView tvCustomerNicknameStr, @NonNull TextView tvMaxPrice,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyFlag, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTag, @NonNull TextView tvProductName, @NonNull TextView tvTradeHint) {
    this.rootView = rootView;
    this.btnTradeOk = btnTradeOk;
    this.ivLogo = ivLogo;
    this.tvBuyTime = tvBuyTime;
    this.tvCustomerNicknameStr = tvCustomerNicknameStr;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMoney = tvMoney;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvProductName = tvProductName;
    this.tvTradeHint = tvTradeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWanting2buyListAdaptorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWanting2buyListAdaptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done by addView below. That call needs a
    // non-null parent whenever attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_wanting2buy_list_adaptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWanting2buyListAdaptorBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both btn_trade_ok and tv_price reports
      // btn_trade_ok.
      id = R.id.btn_trade_ok;
      Button btnTradeOk = rootView.findViewById(id);
      if (btnTradeOk == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.tv_max_price;
      TextView tvMaxPrice = rootView.findViewById(id);
      if (tvMaxPrice == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = rootView.findViewById(id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_trade_hint;
      TextView tvTradeHint = rootView.findViewById(id);
      if (tvTradeHint == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new LayoutWanting2buyListAdaptorBinding((ConstraintLayout) rootView, btnTradeOk, ivLogo,
          tvBuyTime, tvCustomerNicknameStr, tvMaxPrice, tvMoney, tvMoneyFlag, tvPrice, tvPriceTag,
          tvProductName, tvTradeHint);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
