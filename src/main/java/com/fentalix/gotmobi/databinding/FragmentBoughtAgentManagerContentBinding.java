/*
 * Wraps layout fragment_bought_agent_manager_content: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout, a MaterialHeader and a BallPulseFooter, stored in final fields set once in
 * the private constructor. Both inflate overloads inflate the layout and pass the root on to bind,
 * which callers may also use directly on a root inflated elsewhere. bind looks up the four
 * children in a fixed order and throws at the first absent one. As a result, any binding it
 * returns has every view non-null, and getRoot returns the root typed as a LinearLayout.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBoughtAgentManagerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  private FragmentBoughtAgentManagerContentBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root receives no parent layout params.
   */
  @NonNull
  public static FragmentBoughtAgentManagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtAgentManagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. The add below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bought_agent_manager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtAgentManagerContentBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may be nested at
      // any depth under it.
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

      // Unlike the sibling content bindings, this root is cast to LinearLayout; a root of another
      // type throws ClassCastException.
      return new FragmentBoughtAgentManagerContentBinding((LinearLayout) rootView, recyclerView,
          smartRefresh, smartRefreshFooter, smartRefreshHeader);
    }
    // Suppose recyclerView, smartRefresh and smartRefreshFooter resolve but smartRefreshHeader
    // does not. Then id is R.id.smartRefreshHeader, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
