/*
 * Gives field access to the twelve named views of the layout_agent_taskdetails_item_adaptor layout
 * and to its ConstraintLayout root. Both inflate overloads inflate that layout, optionally add it
 * to a parent, and then call bind. bind finds each view in a fixed order and builds the binding
 * through the private constructor. If any id is absent, bind throws before anything is built, so
 * no field is ever null.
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

public final class LayoutAgentTaskdetailsItemAdaptorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescPre;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFlag;

  @NonNull
  public final TextView tvMoneyPre;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only path to an instance and every field is already known to be
   * non-null.
   */
  private LayoutAgentTaskdetailsItemAdaptorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull View line, @NonNull TextView tvDesc,
      @NonNull TextView tvDescPre, @NonNull TextView tvMoney, @NonNull TextView tvMoneyFlag,
      @NonNull TextView tvMoneyPre, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvDescPre = tvDescPre;
    this.tvMoney = tvMoney;
    this.tvMoneyFlag = tvMoneyFlag;
    this.tvMoneyPre = tvMoneyPre;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflated root has no layout params from
   * a container.
   */
  @NonNull
  public static LayoutAgentTaskdetailsItemAdaptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, because it is given false. A parent only provides layout
   * params, and addView then attaches the root when asked. Asking to attach with a null parent
   * throws a NullPointerException from addView.
   */
  @NonNull
  public static LayoutAgentTaskdetailsItemAdaptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agent_taskdetails_item_adaptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentTaskdetailsItemAdaptorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress. When a view is null, the break jumps past
    // the return with that id still set. For example, a layout lacking tv_money stops after
    // tv_desc_pre, never looks up tv_money_flag or later ids, and reports tv_money.
    missingId: {
      id = R.id.iv_logo;
      // The cast fails with a ClassCastException, not a break, if the view under iv_logo is not an
      // ImageView.
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // line and view_line are both taken as plain View with no cast, so only their presence is
      // checked, not their type.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_pre;
      TextView tvDescPre = (TextView) rootView.findViewById(id);
      if (tvDescPre == null) {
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

      id = R.id.tv_money_pre;
      TextView tvMoneyPre = (TextView) rootView.findViewById(id);
      if (tvMoneyPre == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = (TextView) rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = (TextView) rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = (TextView) rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      TextView tvName4 = (TextView) rootView.findViewById(id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all twelve lookups have found a view. The root cast needs a
      // ConstraintLayout at the top of the layout.
      return new LayoutAgentTaskdetailsItemAdaptorBinding((ConstraintLayout) rootView, ivLogo, line,
          tvDesc, tvDescPre, tvMoney, tvMoneyFlag, tvMoneyPre, tvName1, tvName2, tvName3, tvName4,
          viewLine);
    }
    // Produces a name such as "com.fentalix.gotmobi:id/iv_logo" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a partial binding from ever reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
