/*
 * Wraps layout fragment_csgo_collection_filter: a NestedScrollView root holding two GridLayouts,
 * normalGl and tanyuanGl, and a TextView unlimitedTv, all in final fields set once by the private
 * constructor. Both inflate overloads inflate the layout and delegate to bind, which callers may
 * also call on an existing root. bind resolves the three children in order and throws at the first
 * one absent. A binding it returns therefore has all three views non-null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class FragmentCsgoCollectionFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final GridLayout tanyuanGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentCsgoCollectionFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull GridLayout normalGl, @NonNull GridLayout tanyuanGl, @NonNull TextView unlimitedTv) {
    this.rootView = rootView;
    this.normalGl = normalGl;
    this.tanyuanGl = tanyuanGl;
    this.unlimitedTv = unlimitedTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentCsgoCollectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsgoCollectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. The view is added below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_csgo_collection_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsgoCollectionFilterBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.normalGl;
      GridLayout normalGl = rootView.findViewById(id);
      if (normalGl == null) {
        break missingId;
      }

      // This lookup runs only after normalGl was found, so when both grids are absent the error
      // names normalGl.
      id = R.id.tanyuanGl;
      GridLayout tanyuanGl = rootView.findViewById(id);
      if (tanyuanGl == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(id);
      if (unlimitedTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a NestedScrollView.
      return new FragmentCsgoCollectionFilterBinding((NestedScrollView) rootView, normalGl,
          tanyuanGl, unlimitedTv);
    }
    // For example, with both grids present and unlimitedTv absent, id is R.id.unlimitedTv, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
