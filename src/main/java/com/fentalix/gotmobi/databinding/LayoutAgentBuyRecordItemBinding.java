/*
 * Binds the fifteen child views of the layout_agent_buy_record_item layout to typed final fields,
 * including an OrderCountDownView, a Button, an ImageView and a LinearLayout. inflate creates the
 * layout and forwards its root to bind. bind fetches each view by id in a fixed order, and the
 * private constructor runs only once all are found, so every field of a returned instance is
 * non-null. Callers keep the instance and reach the tree through getRoot or the fields instead of
 * calling findViewById again.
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
import com.fentalix.gotmobi.ui.view.OrderCountDownView;

public final class LayoutAgentBuyRecordItemBinding implements ViewBinding {
  /**
   * This field is typed as ConstraintLayout because bind casts the supplied root to it, so a root
   * of any other type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View line;

  /**
   * This field is declared with the custom view class, so the element with this id in the layout
   * must be an OrderCountDownView or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final OrderCountDownView orderCountDownView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout sellerLinear;

  @NonNull
  public final TextView statusTitleTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTaskNoStr;

  @NonNull
  public final TextView tvTradePriceStr;

  @NonNull
  public final TextView userNameTv;

  private LayoutAgentBuyRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailBtn, @NonNull ImageView iv, @NonNull View line,
      @NonNull OrderCountDownView orderCountDownView, @NonNull TextView priceTv,
      @NonNull LinearLayout sellerLinear, @NonNull TextView statusTitleTv,
      @NonNull TextView statusTv, @NonNull TextView timeTitleTv, @NonNull TextView timeTv,
      @NonNull TextView tvCustomer, @NonNull TextView tvTaskNo, @NonNull TextView tvTaskNoStr,
      @NonNull TextView tvTradePriceStr, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.iv = iv;
    this.line = line;
    this.orderCountDownView = orderCountDownView;
    this.priceTv = priceTv;
    this.sellerLinear = sellerLinear;
    this.statusTitleTv = statusTitleTv;
    this.statusTv = statusTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.tvCustomer = tvCustomer;
    this.tvTaskNo = tvTaskNo;
    this.tvTaskNoStr = tvTaskNoStr;
    this.tvTradePriceStr = tvTradePriceStr;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentBuyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root receives layout params from that
    // parent. The optional add below keeps the returned view as the item root, which bind
    // requires.
    View root = inflater.inflate(R.layout.layout_agent_buy_record_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentBuyRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A lookup that returns null breaks out and skips the return. findViewById searches rootView
    // and all of its descendants.
    missingId: {
      id = R.id.detailBtn;
      Button detailBtn = rootView.findViewById(id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderCountDownView;
      OrderCountDownView orderCountDownView = rootView.findViewById(id);
      if (orderCountDownView == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sellerLinear;
      LinearLayout sellerLinear = rootView.findViewById(id);
      if (sellerLinear == null) {
        break missingId;
      }

      id = R.id.statusTitleTv;
      TextView statusTitleTv = rootView.findViewById(id);
      if (statusTitleTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = rootView.findViewById(id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // From here on the ids use underscores while the variables use camel case, so renaming a
      // view in the layout means changing both the id reference and the field.
      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_task_no;
      TextView tvTaskNo = rootView.findViewById(id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.tv_task_no_str;
      TextView tvTaskNoStr = rootView.findViewById(id);
      if (tvTaskNoStr == null) {
        break missingId;
      }

      id = R.id.tv_trade_price_str;
      TextView tvTradePriceStr = rootView.findViewById(id);
      if (tvTradePriceStr == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check, so a root of another type fails here even
      // when all fifteen ids resolved.
      return new LayoutAgentBuyRecordItemBinding((ConstraintLayout) rootView, detailBtn, iv, line,
          orderCountDownView, priceTv, sellerLinear, statusTitleTv, statusTv, timeTitleTv, timeTv,
          tvCustomer, tvTaskNo, tvTaskNoStr, tvTradePriceStr, userNameTv);
    }
    // Because checks follow declaration order, a root lacking both priceTv and userNameTv reports
    // priceTv. After that is fixed, the next run may report the next missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
