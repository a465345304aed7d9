/*
 * Binds the activity_want_buy_order_detail layout to nineteen typed child references, among them
 * two nested ConstraintLayouts, a RecyclerView, the app's TitleBar and many TextViews. Both
 * inflate methods build the tree from the layout and pass its root to bind. bind checks each child
 * by id in a fixed order. If all are present it builds the object through the private constructor.
 * Otherwise it throws with the resource name of the first missing view, so no instance ever holds
 * a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityWantBuyOrderDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bottomRoot and consTop are separate
   * ConstraintLayouts found inside this root, not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final TextView count2Tv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView danjia;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Private, so the only caller is bind, which passes every reference only after confirming it is
   * non-null.
   */
  private ActivityWantBuyOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomRoot, @NonNull ConstraintLayout consTop,
      @NonNull TextView count2Tv, @NonNull TextView countTv, @NonNull TextView danjia,
      @NonNull ImageView ivLogo, @NonNull View line, @NonNull TextView payAmountTv,
      @NonNull TextView priceTv, @NonNull RecyclerView rv, @NonNull TextView stateTv,
      @NonNull TextView stopTv, @NonNull TextView timeTv, @NonNull TitleBar titleBar,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyFlag, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.consTop = consTop;
    this.count2Tv = count2Tv;
    this.countTv = countTv;
    this.danjia = danjia;
    this.ivLogo = ivLogo;
    this.line = line;
    this.payAmountTv = payAmountTv;
    this.priceTv = priceTv;
    this.rv = rv;
    this.stateTv = stateTv;
    this.stopTv = stopTv;
    this.timeTv = timeTv;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityWantBuyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is not attached and gets no container layout params, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWantBuyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. LayoutInflater would return the parent if it attached, so
    // attaching separately below keeps root as the layout's own top view, and the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_want_buy_order_detail, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWantBuyOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup and lookups stop at the first miss. If stateTv is missing, the
    // ten views before it were found and id names stateTv when the block is left.
    missingId: {
      id = R.id.bottomRoot;
      ConstraintLayout bottomRoot = rootView.findViewById(id);
      if (bottomRoot == null) {
        break missingId;
      }

      // The id cons_top binds to the field consTop; the other underscore ids (iv_logo, tv_money,
      // tv_money_flag, tv_name1, tv_name2, tv_trade_type) follow the same camelCase mapping.
      id = R.id.cons_top;
      ConstraintLayout consTop = rootView.findViewById(id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.count2Tv;
      TextView count2Tv = rootView.findViewById(id);
      if (count2Tv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.danjia;
      TextView danjia = rootView.findViewById(id);
      if (danjia == null) {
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

      id = R.id.payAmountTv;
      TextView payAmountTv = rootView.findViewById(id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.stopTv;
      TextView stopTv = rootView.findViewById(id);
      if (stopTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The result is cast to TitleBar, so a view with this id but another class fails with
      // ClassCastException instead of the missing-view exception.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tv_trade_type;
      TextView tvTradeType = rootView.findViewById(id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityWantBuyOrderDetailBinding((ConstraintLayout) rootView, bottomRoot,
          consTop, count2Tv, countTv, danjia, ivLogo, line, payAmountTv, priceTv, rv, stateTv,
          stopTv, timeTv, titleBar, tvMoney, tvMoneyFlag, tvName1, tvName2, tvTradeType);
    }
    // getResourceName yields the package:id/entry form of the failing id, making the message name
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is kept from the partial lookups, so a later bind on a corrected tree starts over
    // from bottomRoot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
