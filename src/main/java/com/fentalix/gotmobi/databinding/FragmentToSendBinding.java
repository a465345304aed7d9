/*
 * Binds the fragment_to_send layout, a ConstraintLayout holding a progress bar, a list and a
 * refresh layout with its header and footer, to typed fields. inflate turns the layout into a view
 * tree and passes it to bind, which checks each required view in turn and throws on the first one
 * missing. Only a fully checked set of views reaches the private constructor, so no field of a
 * binding is null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentToSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ProgressBar, so the lookup in bind accepts only that class or a subclass under this
   * id.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  /**
   * Trusts bind to have checked every argument; it stores them without any null checks.
   */
  private FragmentToSendBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BallPulseFooter smartRefreshFooter, @NonNull MaterialHeader smartRefreshHeader) {
    this.rootView = rootView;
    this.loading = loading;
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
  public static FragmentToSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root's layout_* attributes are not created
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the inflated view rather than the parent;
    // attaching happens separately below when requested.
    View root = inflater.inflate(R.layout.fragment_to_send, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block; the return inside it is reached only
    // when all five lookups succeed.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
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

      // Casts the root to ConstraintLayout, so binding a tree with another kind of top view throws
      // ClassCastException here.
      return new FragmentToSendBinding((ConstraintLayout) rootView, loading, rv, smartRefresh,
          smartRefreshFooter, smartRefreshHeader);
    }
    // id still names the lookup that failed; if loading is absent, for example, the message ends
    // in id/loading and no later lookup is attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
