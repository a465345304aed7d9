/*
 * Gives typed access to the twenty-four child views of the layout_agent_manager_content_adptor
 * layout. Among them are a Barrier and three Group helpers from ConstraintLayout, alongside
 * buttons, linear layouts and text views. Inflation goes through inflate, which passes the new
 * root to bind. bind resolves each id in turn and constructs an instance only when all are
 * present, so none of the public fields is ever null. The instance holds no other state, and its
 * fields may be read in any order once bind returns.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class LayoutAgentManagerContentAdptorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier takes its position from the views it references, so changing their content or
   * visibility can move whatever is constrained to it. It must still exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final Button btnViewDetails2;

  /**
   * A Group applies its visibility to every view it references, so showing or hiding it changes
   * all of those views at once. A member's own visibility setting can be overridden by the group.
   */
  @NonNull
  public final Group groupTradeCancel;

  @NonNull
  public final Group groupTradeComplete;

  @NonNull
  public final Group groupTradeWaite;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerNickname;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTaskNoStr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeStr;

  @NonNull
  public final TextView tvTradeChargeEnd;

  @NonNull
  public final TextView tvTradeChargePre;

  @NonNull
  public final TextView tvTradeChargePrice;

  @NonNull
  public final TextView tvTradePrice;

  @NonNull
  public final TextView tvTradePriceFlag;

  @NonNull
  public final TextView tvTradePriceStr;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Parameters arrive in the same order as the fields and are stored unchanged. The constructor is
   * private, so bind is the only way to obtain a filled instance.
   */
  private LayoutAgentManagerContentAdptorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnCancel, @NonNull Button btnViewDetails,
      @NonNull Button btnViewDetails2, @NonNull Group groupTradeCancel,
      @NonNull Group groupTradeComplete, @NonNull Group groupTradeWaite,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llWait, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerNickname, @NonNull TextView tvFail, @NonNull TextView tvTaskNo,
      @NonNull TextView tvTaskNoStr, @NonNull TextView tvTime, @NonNull TextView tvTimeStr,
      @NonNull TextView tvTradeChargeEnd, @NonNull TextView tvTradeChargePre,
      @NonNull TextView tvTradeChargePrice, @NonNull TextView tvTradePrice,
      @NonNull TextView tvTradePriceFlag, @NonNull TextView tvTradePriceStr,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnViewDetails = btnViewDetails;
    this.btnViewDetails2 = btnViewDetails2;
    this.groupTradeCancel = groupTradeCancel;
    this.groupTradeComplete = groupTradeComplete;
    this.groupTradeWaite = groupTradeWaite;
    this.llDetails = llDetails;
    this.llNickName = llNickName;
    this.llWait = llWait;
    this.tvCustomer = tvCustomer;
    this.tvCustomerNickname = tvCustomerNickname;
    this.tvFail = tvFail;
    this.tvTaskNo = tvTaskNo;
    this.tvTaskNoStr = tvTaskNoStr;
    this.tvTime = tvTime;
    this.tvTimeStr = tvTimeStr;
    this.tvTradeChargeEnd = tvTradeChargeEnd;
    this.tvTradeChargePre = tvTradeChargePre;
    this.tvTradeChargePrice = tvTradeChargePrice;
    this.tvTradePrice = tvTradePrice;
    this.tvTradePriceFlag = tvTradePriceFlag;
    this.tvTradePriceStr = tvTradePriceStr;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentManagerContentAdptorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the layout_ attributes on the root element are ignored. Use the
    // three-argument form when the result goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentManagerContentAdptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false because inflate with attach true returns the parent rather than the
    // new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.layout_agent_manager_content_adptor, parent, false);
    // parent must be non-null here when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentManagerContentAdptorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // findViewById matches rootView itself or any descendant, so a view inside a nested layout
    // still counts as present.
    missingId: {
      id = R.id.barrier;
      // A helper such as a Barrier or Group is found by id like any other child, so removing it
      // from the layout makes bind fail even though it draws nothing.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // From here on the ids use underscores, such as btn_cancel, while the matching fields use
      // camel case.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      Button btnViewDetails = rootView.findViewById(id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.btn_view_details2;
      Button btnViewDetails2 = rootView.findViewById(id);
      if (btnViewDetails2 == null) {
        break missingId;
      }

      id = R.id.group_trade_cancel;
      Group groupTradeCancel = rootView.findViewById(id);
      if (groupTradeCancel == null) {
        break missingId;
      }

      id = R.id.group_trade_complete;
      Group groupTradeComplete = rootView.findViewById(id);
      if (groupTradeComplete == null) {
        break missingId;
      }

      id = R.id.group_trade_waite;
      Group groupTradeWaite = rootView.findViewById(id);
      if (groupTradeWaite == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_wait;
      LinearLayout llWait = rootView.findViewById(id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_nickname;
      TextView tvCustomerNickname = rootView.findViewById(id);
      if (tvCustomerNickname == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_str;
      TextView tvTimeStr = rootView.findViewById(id);
      if (tvTimeStr == null) {
        break missingId;
      }

      id = R.id.tv_trade_charge_end;
      TextView tvTradeChargeEnd = rootView.findViewById(id);
      if (tvTradeChargeEnd == null) {
        break missingId;
      }

      id = R.id.tv_trade_charge_pre;
      TextView tvTradeChargePre = rootView.findViewById(id);
      if (tvTradeChargePre == null) {
        break missingId;
      }

      id = R.id.tv_trade_charge_price;
      TextView tvTradeChargePrice = rootView.findViewById(id);
      if (tvTradeChargePrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_price;
      TextView tvTradePrice = rootView.findViewById(id);
      if (tvTradePrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_price_flag;
      TextView tvTradePriceFlag = rootView.findViewById(id);
      if (tvTradePriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_trade_price_str;
      TextView tvTradePriceStr = rootView.findViewById(id);
      if (tvTradePriceStr == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = rootView.findViewById(id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The root cast comes after all twenty-four lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every id has resolved.
      return new LayoutAgentManagerContentAdptorBinding((ConstraintLayout) rootView, barrier,
          btnCancel, btnViewDetails, btnViewDetails2, groupTradeCancel, groupTradeComplete,
          groupTradeWaite, llDetails, llNickName, llWait, tvCustomer, tvCustomerNickname, tvFail,
          tvTaskNo, tvTaskNoStr, tvTime, tvTimeStr, tvTradeChargeEnd, tvTradeChargePre,
          tvTradeChargePrice, tvTradePrice, tvTradePriceFlag, tvTradePriceStr, tvViewDetails);
    }
    // Lookups follow field order, so a layout missing both btn_view_details2 and tv_fail reports
    // btn_view_details2. getResourceName supplies the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name rather than as a null
    // return, so callers of bind or inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
