/*
 * Holds a reference to each named view of the layout_agent_sell_record_item layout, so callers
 * read fields instead of repeating findViewById. Both inflate overloads inflate the layout and
 * pass its root to bind. bind is the only caller of the private constructor and stops at the first
 * view it cannot find, so every binding it returns has all ten views present. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class LayoutAgentSellRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final TextView feeTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTaskNoStr;

  @NonNull
  public final TextView tvTradePriceStr;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private LayoutAgentSellRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button detailBtn, @NonNull TextView feeTv,
      @NonNull View line, @NonNull TextView priceTv, @NonNull TextView timeTitleTv,
      @NonNull TextView timeTv, @NonNull TextView tvTaskNo, @NonNull TextView tvTaskNoStr,
      @NonNull TextView tvTradePriceStr) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.detailBtn = detailBtn;
    this.feeTv = feeTv;
    this.line = line;
    this.priceTv = priceTv;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.tvTaskNo = tvTaskNo;
    this.tvTaskNoStr = tvTaskNoStr;
    this.tvTradePriceStr = tvTradePriceStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static LayoutAgentSellRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the parent only supplies layout params
   * and the add happens afterwards through addView. With attachToParent true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutAgentSellRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agent_sell_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentSellRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the last id tried. For example, if cancelBtn and
    // detailBtn are found but feeTv is not, the break at feeTv skips every later lookup and the
    // exception names feeTv.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      Button detailBtn = (Button) rootView.findViewById(id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.feeTv;
      TextView feeTv = (TextView) rootView.findViewById(id);
      if (feeTv == null) {
        break missingId;
      }

      // Kept as a plain View with no cast, so a view of any type under this id is accepted.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.timeTitleTv;
      TextView timeTitleTv = (TextView) rootView.findViewById(id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_task_no;
      TextView tvTaskNo = (TextView) rootView.findViewById(id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.tv_task_no_str;
      TextView tvTaskNoStr = (TextView) rootView.findViewById(id);
      if (tvTaskNoStr == null) {
        break missingId;
      }

      id = R.id.tv_trade_price_str;
      TextView tvTradePriceStr = (TextView) rootView.findViewById(id);
      if (tvTradePriceStr == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. If the layout's root is not a ConstraintLayout,
      // this cast throws a ClassCastException.
      return new LayoutAgentSellRecordItemBinding((ConstraintLayout) rootView, cancelBtn, detailBtn,
          feeTv, line, priceTv, timeTitleTv, timeTv, tvTaskNo, tvTaskNoStr, tvTradePriceStr);
    }
    // Yields the full resource name, e.g. "com.fentalix.gotmobi:id/cancelBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull results of bind and both inflate overloads
    // hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
