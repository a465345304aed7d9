/*
 * Gives typed access to the fragment_csgo_ranking_filter layout. Both inflate overloads end in
 * bind, which finds normalGl and unlimitedTv under the root and fails on the first one that is
 * absent. Otherwise it wraps them, with the root scroll view, in an instance whose fields never
 * change.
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

public final class FragmentCsgoRankingFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentCsgoRankingFilterBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentCsgoRankingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsgoRankingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent;
    // parent only lends layout parameters, and a null parent drops them.
    View root = inflater.inflate(R.layout.fragment_csgo_ranking_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsgoRankingFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, so if both views are absent the exception names normalGl, the
    // first one checked.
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

      // The root is cast only after both lookups pass; a root that is not a NestedScrollView
      // throws ClassCastException.
      return new FragmentCsgoRankingFilterBinding((NestedScrollView) rootView, normalGl,
          unlimitedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
