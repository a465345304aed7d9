/*
 * Gives typed access to the views of the fragment_market_detail_need_buy layout. These include a
 * RecyclerView inside a SmartRefreshLayout with a header and footer, two Buttons, a ProgressBar
 * and a nested ConstraintLayout. Either inflate overload inflates the layout and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind finds nine child views
 * by ID in a fixed order and throws on the first one missing, so an instance exists only when all
 * nine are present and the root is a ConstraintLayout.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMarketDetailNeedBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  /**
   * A ConstraintLayout separate from the root; bind finds it by ID below the root.
   */
  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final Button buyAllBtn;

  /**
   * Declared as a ProgressBar, so the view with this ID must be one, or the assignment in bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button needBuyBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  /**
   * Private, so the only path to an instance is bind, which has already rejected any null view;
   * the constructor only stores references.
   */
  private FragmentMarketDetailNeedBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull ConstraintLayout bottomCl, @NonNull Button buyAllBtn,
      @NonNull ProgressBar loading, @NonNull Button needBuyBtn, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BallPulseFooter smartRefreshFooter,
      @NonNull MaterialHeader smartRefreshHeader) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomCl = bottomCl;
    this.buyAllBtn = buyAllBtn;
    this.loading = loading;
    this.needBuyBtn = needBuyBtn;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.smartRefreshFooter = smartRefreshFooter;
    this.smartRefreshHeader = smartRefreshHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketDetailNeedBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDetailNeedBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens in the addView call below, so bind
    // always receives the layout root. attachToParent set with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_market_detail_need_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketDetailNeedBuyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    // Each null result breaks to the throw after this block; the earliest missing ID in the order
    // bottom through smartRefreshHeader is the one reported.
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomCl;
      ConstraintLayout bottomCl = rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.buyAllBtn;
      Button buyAllBtn = rootView.findViewById(id);
      if (buyAllBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.needBuyBtn;
      Button needBuyBtn = rootView.findViewById(id);
      if (needBuyBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.smartRefreshFooter;
      BallPulseFooter smartRefreshFooter = rootView.findViewById(id);
      if (smartRefreshFooter == null) {
        break missingId;
      }

      id = R.id.smartRefreshHeader;
      MaterialHeader smartRefreshHeader = rootView.findViewById(id);
      if (smartRefreshHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all nine
      // lookups have succeeded.
      return new FragmentMarketDetailNeedBuyBinding((ConstraintLayout) rootView, bottom, bottomCl,
          buyAllBtn, loading, needBuyBtn, rv, smartRefresh, smartRefreshFooter, smartRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failed ID into its full resource name so the message says which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
