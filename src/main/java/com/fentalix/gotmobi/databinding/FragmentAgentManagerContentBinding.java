/*
 * Wraps layout fragment_agent_manager_content: a FrameLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a MaterialHeader and a BallPulseFooter, kept in final fields set once by the
 * private constructor. Both inflate overloads inflate the layout and hand the root to bind, and
 * callers can also call bind on a root they inflated themselves. bind resolves the four children
 * in a fixed order and throws on the first one absent. Because of that, every binding it returns
 * has all four views non-null and typed, and callers need no casts or lookups of their own.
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

public final class FragmentAgentManagerContentBinding implements ViewBinding {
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

  private FragmentAgentManagerContentBinding(@NonNull FrameLayout rootView,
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
   * Inflates with a null parent and no attaching, so the root carries no parent layout params.
   */
  @NonNull
  public static FragmentAgentManagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentManagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view
    // yet. The add happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_agent_manager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentManagerContentBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each view only has to sit
      // somewhere under the root, not directly in it.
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

      // The cast throws ClassCastException if the root view passed in is not a FrameLayout.
      return new FragmentAgentManagerContentBinding((FrameLayout) rootView, recyclerView,
          smartRefresh, smartRefreshFooter, smartRefreshHeader);
    }
    // If recyclerView and smartRefresh resolve but smartRefreshFooter does not, id still equals
    // R.id.smartRefreshFooter here, so the message names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
