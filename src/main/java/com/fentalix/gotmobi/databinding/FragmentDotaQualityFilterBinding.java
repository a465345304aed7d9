/*
 * Typed handle for the fragment_dota_quality_filter layout: bind finds normalGl and unlimitedTv
 * beneath a NestedScrollView root, and the inflate overloads first create that tree and then call
 * bind.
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

public final class FragmentDotaQualityFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentDotaQualityFilterBinding(@NonNull NestedScrollView rootView,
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

  @NonNull
  public static FragmentDotaQualityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDotaQualityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, which bind then searches; parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_dota_quality_filter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDotaQualityFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // normalGl is checked before unlimitedTv, so with both absent the message names normalGl.
    missingId: {
      id = R.id.normalGl;
      GridLayout normalGl = rootView.findViewById(R.id.normalGl);
      if (normalGl == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(R.id.unlimitedTv);
      if (unlimitedTv == null) {
        break missingId;
      }

      // rootView is cast only now, after the lookups; a root of another type throws
      // ClassCastException.
      return new FragmentDotaQualityFilterBinding((NestedScrollView) rootView, normalGl,
          unlimitedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
