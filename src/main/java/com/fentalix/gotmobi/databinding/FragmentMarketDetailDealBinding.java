/*
 * Binds the fragment_market_detail_deal layout to typed fields for a RecyclerView and a refresh
 * header and footer. In this layout the SmartRefreshLayout is the root itself. inflate creates the
 * layout and passes its root to bind, which looks up three children by ID and throws on the first
 * one missing. Because the refresh layout is the root, smartRefresh is obtained by casting the
 * root rather than by a lookup, and smartRefresh and getRoot return the same object.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMarketDetailDealBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  /**
   * Private, so instances only come from bind after its null checks; rootView and smartRefresh
   * receive the same reference.
   */
  private FragmentMarketDetailDealBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BallPulseFooter smartRefreshFooter, @NonNull MaterialHeader smartRefreshHeader) {
    this.rootView = rootView;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.smartRefreshFooter = smartRefreshFooter;
    this.smartRefreshHeader = smartRefreshHeader;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketDetailDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDetailDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is set, addView below does it, so bind
    // always gets the layout root. Setting attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_market_detail_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketDetailDealBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's ID, which the code after
    // the block turns into a resource name for the exception.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // Reached only if the root cast above succeeded; a root of another type throws
      // ClassCastException there, but only after rv has been found. So a missing rv is reported
      // first as a NullPointerException.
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

      return new FragmentMarketDetailDealBinding((SmartRefreshLayout) rootView, rv, smartRefresh,
          smartRefreshFooter, smartRefreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first ID that was not found, in the order rv, footer, header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
