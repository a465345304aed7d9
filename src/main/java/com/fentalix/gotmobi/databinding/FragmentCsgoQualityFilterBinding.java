/*
 * Wraps layout fragment_csgo_quality_filter: a NestedScrollView root, a GridLayout normalGl and a
 * TextView unlimitedTv, held in final fields set once by the private constructor. Both inflate
 * overloads inflate the layout and pass the root to bind, which callers can also use on an
 * existing root. bind resolves both children and throws on the first absent one, so a returned
 * binding always holds both views.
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

public final class FragmentCsgoQualityFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentCsgoQualityFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull GridLayout normalGl, @NonNull TextView unlimitedTv) {
    this.rootView = rootView;
    this.normalGl = normalGl;
    this.unlimitedTv = unlimitedTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentCsgoQualityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsgoQualityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view. The add happens
    // below only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_csgo_quality_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsgoQualityFilterBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.normalGl;
      GridLayout normalGl = rootView.findViewById(id);
      if (normalGl == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(id);
      if (unlimitedTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a NestedScrollView.
      return new FragmentCsgoQualityFilterBinding((NestedScrollView) rootView, normalGl,
          unlimitedTv);
    }
    // With normalGl found and unlimitedTv absent, id equals R.id.unlimitedTv, so the message ends
    // with that ID's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
