/*
 * Binds the layout_wantingrecord_adaptor layout to final fields: one ImageView and five TextViews
 * under a ConstraintLayout root. inflate builds the tree, adds it to the parent only when asked,
 * and passes the root to bind. bind looks the six ids up in order and throws at the first one
 * missing, naming it, so every field of a returned binding is non-null.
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

public final class LayoutWantingrecordAdaptorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTradeHint;

  /**
   * Private, so each instance comes through bind and holds views that were all found.
   */
  private LayoutWantingrecordAdaptorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvBuyTime, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyFlag, @NonNull TextView tvProductName,
      @NonNull TextView tvTradeHint) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvBuyTime = tvBuyTime;
    this.tvMoney = tvMoney;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvProductName = tvProductName;
    this.tvTradeHint = tvTradeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWantingrecordAdaptorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWantingrecordAdaptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attaching is left to addView
    // below. attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_wantingrecord_adaptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWantingrecordAdaptorBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups run in this order; if tv_money and tv_trade_hint are both absent, id holds
      // R.id.tv_money when the block is left, and the message names only that one.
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

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws a
      // ClassCastException at this cast.
      return new LayoutWantingrecordAdaptorBinding((ConstraintLayout) rootView, ivLogo, tvBuyTime,
          tvMoney, tvMoneyFlag, tvProductName, tvTradeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
