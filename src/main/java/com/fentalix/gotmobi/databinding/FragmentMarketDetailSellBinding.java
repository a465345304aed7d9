/*
 * Exposes the views of the fragment_market_detail_sell layout as typed, non-null fields. These are
 * a RecyclerView in a SmartRefreshLayout with its header and footer, three TextViews, two Buttons,
 * two plain Views and a nested ConstraintLayout. inflate builds the layout and passes its root to
 * bind, which may also be called directly on a root from elsewhere. bind resolves twelve child
 * views by ID in a fixed order and throws on the first one missing, and it requires the root to be
 * a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMarketDetailSellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final Button buyAllBtn;

  @NonNull
  public final TextView degreeAroundTv;

  /**
   * Also typed as plain View, so bind checks only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View grayLineView2;

  @NonNull
  public final Button needBuyBtn;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final TextView otherFilterTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  /**
   * Private, so instances come only from bind once all twelve lookups are non-null; the
   * constructor only stores references.
   */
  private FragmentMarketDetailSellBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull ConstraintLayout bottomCl, @NonNull Button buyAllBtn,
      @NonNull TextView degreeAroundTv, @NonNull View grayLineView2, @NonNull Button needBuyBtn,
      @NonNull TextView orderTv, @NonNull TextView otherFilterTv, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BallPulseFooter smartRefreshFooter,
      @NonNull MaterialHeader smartRefreshHeader) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomCl = bottomCl;
    this.buyAllBtn = buyAllBtn;
    this.degreeAroundTv = degreeAroundTv;
    this.grayLineView2 = grayLineView2;
    this.needBuyBtn = needBuyBtn;
    this.orderTv = orderTv;
    this.otherFilterTv = otherFilterTv;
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
  public static FragmentMarketDetailSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDetailSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is done by addView below, so bind always
    // gets the layout root. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_market_detail_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketDetailSellBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it holds the ID of the view that
    // was not found.
    int id;
    // A null from any lookup breaks to the throw after this block; only the first missing view in
    // this order is reported, even if several are absent.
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

      id = R.id.degreeAroundTv;
      TextView degreeAroundTv = rootView.findViewById(id);
      if (degreeAroundTv == null) {
        break missingId;
      }

      id = R.id.grayLineView2;
      View grayLineView2 = rootView.findViewById(id);
      if (grayLineView2 == null) {
        break missingId;
      }

      id = R.id.needBuyBtn;
      Button needBuyBtn = rootView.findViewById(id);
      if (needBuyBtn == null) {
        break missingId;
      }

      id = R.id.orderTv;
      TextView orderTv = rootView.findViewById(id);
      if (orderTv == null) {
        break missingId;
      }

      // IDs such as otherFilterTv and rv are also looked up in other layouts, but findViewById
      // searches only this root and its descendants, so a match comes from this layout alone.
      id = R.id.otherFilterTv;
      TextView otherFilterTv = rootView.findViewById(id);
      if (otherFilterTv == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, after all twelve lookups
      // have already succeeded.
      return new FragmentMarketDetailSellBinding((ConstraintLayout) rootView, bottom, bottomCl,
          buyAllBtn, degreeAroundTv, grayLineView2, needBuyBtn, orderTv, otherFilterTv, rv,
          smartRefresh, smartRefreshFooter, smartRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup; getResourceName turns the integer ID into a readable
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
