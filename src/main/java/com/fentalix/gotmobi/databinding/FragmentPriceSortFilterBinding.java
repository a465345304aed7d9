/*
 * Binds the fragment_price_sort_filter layout: a NestedScrollView root holding three TextViews,
 * downTv, unlimitedTv and upTv. Both inflate methods end in bind. bind finds the three by id in
 * that order and throws a NullPointerException naming the first missing one; otherwise it passes
 * them to the private constructor.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class FragmentPriceSortFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView downTv;

  @NonNull
  public final TextView unlimitedTv;

  @NonNull
  public final TextView upTv;

  private FragmentPriceSortFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView downTv, @NonNull TextView unlimitedTv, @NonNull TextView upTv) {
    this.rootView = rootView;
    this.downTv = downTv;
    this.unlimitedTv = unlimitedTv;
    this.upTv = upTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_price_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceSortFilterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks to the code after this block, so the constructor runs only when
    // all three views are found.
    missingId: {
      id = R.id.downTv;
      // The cast assumes a TextView; a view of another type with this id would throw
      // ClassCastException rather than the missing-view error.
      TextView downTv = (TextView) rootView.findViewById(id);
      if (downTv == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = (TextView) rootView.findViewById(id);
      if (unlimitedTv == null) {
        break missingId;
      }

      id = R.id.upTv;
      TextView upTv = (TextView) rootView.findViewById(id);
      if (upTv == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all three lookups succeed.
      return new FragmentPriceSortFilterBinding((NestedScrollView) rootView, downTv, unlimitedTv,
          upTv);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
