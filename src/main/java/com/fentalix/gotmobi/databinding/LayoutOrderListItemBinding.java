/*
 * Holds typed references to the eighteen required views of one order list row under a
 * ConstraintLayout root: buttons, text views, images, a LinearLayout, a ConstraintLayout Group and
 * an OrderCountDownView. inflate builds the row and hands it to bind. bind looks each view up in a
 * fixed order and either returns a binding with every field set or throws on the first view it
 * cannot find. The fields are final and set once, so a binding always points at the views of the
 * tree it was built from.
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

public final class LayoutOrderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView degreeTv;

  /**
   * This is a ConstraintLayout Group, which references other views instead of containing them.
   * Changing its visibility changes the visibility of every view it references.
   */
  @NonNull
  public final Group groupTradeCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * The lookup in bind is typed to this custom view class, so a view with this ID but of another
   * class fails with ClassCastException instead of being stored.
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
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup returned non-null.
   */
  private LayoutOrderListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPay, @NonNull TextView degreeTv, @NonNull Group groupTradeCancel,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llDetails,
      @NonNull OrderCountDownView orderCountDownView, @NonNull ImageView sellerHeaderIv,
      @NonNull TextView sellerNameTv, @NonNull TextView timeTv,
      @NonNull TextView tvCustomerNicknameStr, @NonNull TextView tvFail, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyFlag, @NonNull TextView tvProductName, @NonNull TextView tvSellName,
      @NonNull TextView tvTradeStatus, @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.degreeTv = degreeTv;
    this.groupTradeCancel = groupTradeCancel;
    this.ivLogo = ivLogo;
    this.llDetails = llDetails;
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
    this.tvTradeStatus = tvTradeStatus;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent supplying only layout parameters. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the view that was not found.
    int id;
    missingId: {
      // The lookups run in this order and only the first missing view is reported. If both btn_pay
      // and tv_fail are absent, the message names btn_pay.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.degreeTv;
      TextView degreeTv = rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.group_trade_cancel;
      Group groupTradeCancel = rootView.findViewById(id);
      if (groupTradeCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.orderCountDownView;
      OrderCountDownView orderCountDownView = rootView.findViewById(id);
      if (orderCountDownView == null) {
        break missingId;
      }

      id = R.id.sellerHeaderIv;
      ImageView sellerHeaderIv = rootView.findViewById(id);
      if (sellerHeaderIv == null) {
        break missingId;
      }

      id = R.id.sellerNameTv;
      TextView sellerNameTv = rootView.findViewById(id);
      if (sellerNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_customer_nickname_str;
      TextView tvCustomerNicknameStr = rootView.findViewById(id);
      if (tvCustomerNicknameStr == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      // Example: if tv_money is missing, the twelve lookups before it succeed. id then becomes
      // R.id.tv_money, findViewById returns null, and the break skips the return and goes straight
      // to the throw.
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

      id = R.id.tv_sell_name;
      TextView tvSellName = rootView.findViewById(id);
      if (tvSellName == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = rootView.findViewById(id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = rootView.findViewById(id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new LayoutOrderListItemBinding((ConstraintLayout) rootView, btnCancel, btnPay,
          degreeTv, groupTradeCancel, ivLogo, llDetails, orderCountDownView, sellerHeaderIv,
          sellerNameTv, timeTv, tvCustomerNicknameStr, tvFail, tvMoney, tvMoneyFlag, tvProductName,
          tvSellName, tvTradeStatus, tvViewDetails);
    }
    // getResourceName turns the numeric ID into its full resource name so the failure can be read.
    // The exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
