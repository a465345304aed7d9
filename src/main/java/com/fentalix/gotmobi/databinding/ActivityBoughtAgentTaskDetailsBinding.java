package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

/**
 * Holds the root and ten views of activity_bought_agent_task_details. Fields follow the layout ids
 * in camel case, so tv_cacu_income becomes tvCacuIncome.
 */
public final class ActivityBoughtAgentTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCacuIncome;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeePre;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTotal;

  /**
   * There are seven consecutive TextView parameters. The call in bind must keep the same order, or
   * text lands in the wrong field without a compile error.
   */
  private ActivityBoughtAgentTaskDetailsBinding(@NonNull LinearLayout rootView,
                                                @NonNull Button btnBuy, @NonNull RecyclerView recyclerView,
                                                @NonNull TitleBar titleBar, @NonNull TextView tvCacuIncome,
                                                @NonNull TextView tvFee, @NonNull TextView tvFeePre,
                                                @NonNull TextView tvLine, @NonNull TextView tvMoney,
                                                @NonNull TextView tvNum, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCacuIncome = tvCacuIncome;
    this.tvFee = tvFee;
    this.tvFeePre = tvFeePre;
    this.tvLine = tvLine;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoughtAgentTaskDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoughtAgentTaskDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching afterwards keeps the return value the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_bought_agent_task_details, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoughtAgentTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first absent view, and views
    // after it are skipped. findViewById also matches the root itself, so a matching id anywhere
    // under or on the root satisfies the check.
    missingId:
    {
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cacu_income;
      TextView tvCacuIncome = rootView.findViewById(R.id.tv_cacu_income);
      if (tvCacuIncome == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(R.id.tv_fee);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_pre;
      TextView tvFeePre = rootView.findViewById(R.id.tv_fee_pre);
      if (tvFeePre == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(R.id.tv_line);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityBoughtAgentTaskDetailsBinding((LinearLayout) rootView, btnBuy,
          recyclerView, titleBar, tvCacuIncome, tvFee, tvFeePre, tvLine, tvMoney, tvNum, tvTotal);
    }
    // The message uses the resource name. If the id is not in these resources, this throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
