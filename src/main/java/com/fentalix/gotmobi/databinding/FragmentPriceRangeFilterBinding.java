/*
 * Binds the fragment_price_range_filter layout: a NestedScrollView root holding two EditTexts,
 * maxPriceEt and minPriceEt, and two TextViews, titleTv and unlimitedTv. Both inflate methods end
 * in bind. bind finds the four views by id in a fixed order and builds the binding only when all
 * four exist; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class FragmentPriceRangeFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText maxPriceEt;

  @NonNull
  public final EditText minPriceEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unlimitedTv;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private FragmentPriceRangeFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText maxPriceEt, @NonNull EditText minPriceEt, @NonNull TextView titleTv,
      @NonNull TextView unlimitedTv) {
    this.rootView = rootView;
    this.maxPriceEt = maxPriceEt;
    this.minPriceEt = minPriceEt;
    this.titleTv = titleTv;
    this.unlimitedTv = unlimitedTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root; parent, if given, only
    // provides its layout params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_price_range_filter, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceRangeFilterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks to the code after this block; lookup order is maxPriceEt,
    // minPriceEt, titleTv, unlimitedTv, so with both EditTexts missing only maxPriceEt is
    // reported.
    missingId: {
      id = R.id.maxPriceEt;
      EditText maxPriceEt = (EditText) rootView.findViewById(id);
      if (maxPriceEt == null) {
        break missingId;
      }

      id = R.id.minPriceEt;
      EditText minPriceEt = (EditText) rootView.findViewById(id);
      if (minPriceEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = (TextView) rootView.findViewById(id);
      if (unlimitedTv == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a NestedScrollView surfaces as
      // ClassCastException only after all four ids are found.
      return new FragmentPriceRangeFilterBinding((NestedScrollView) rootView, maxPriceEt, minPriceEt,
          titleTv, unlimitedTv);
    }
    // The name comes from the id set by the last lookup before the break, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
