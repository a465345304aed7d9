/*
 * Wraps layout fragment_bought_sell_manager_content: a FrameLayout root with a RecyclerView, a
 * SmartRefreshLayout, a MaterialHeader and a BallPulseFooter, held in final fields set once by the
 * private constructor. Both inflate overloads inflate the layout and delegate to bind, and bind
 * can also be called directly on a root built elsewhere. bind resolves the four children in a
 * fixed order and throws at the first absent one. A binding it returns therefore holds no null
 * view, and its fields can be used straight away without further lookups.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBoughtSellManagerContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  private FragmentBoughtSellManagerContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BallPulseFooter smartRefreshFooter, @NonNull MaterialHeader smartRefreshHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.smartRefreshFooter = smartRefreshFooter;
    this.smartRefreshHeader = smartRefreshHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root has no parent layout params.
   */
  @NonNull
  public static FragmentBoughtSellManagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtSellManagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view. The add happens
    // below only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bought_sell_manager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtSellManagerContentBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    missingId: {
      // findViewById checks the root itself and every descendant, so nesting depth under the root
      // does not matter.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentBoughtSellManagerContentBinding((FrameLayout) rootView, recyclerView,
          smartRefresh, smartRefreshFooter, smartRefreshHeader);
    }
    // id keeps the ID of the failed lookup. If only smartRefresh is absent, for example, id is
    // R.id.smartRefresh, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
