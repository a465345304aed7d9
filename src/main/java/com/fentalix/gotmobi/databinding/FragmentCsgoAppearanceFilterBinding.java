/*
 * Wraps layout fragment_csgo_appearance_filter: a NestedScrollView root, a GridLayout normalGl and
 * a TextView unlimitedTv, in final fields set once by the private constructor. Both inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves both children and throws if either is absent, so a returned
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

public final class FragmentCsgoAppearanceFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentCsgoAppearanceFilterBinding(@NonNull NestedScrollView rootView,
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
   * Inflates with no parent and no attaching, so no container layout params are applied.
   */
  @NonNull
  public static FragmentCsgoAppearanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsgoAppearanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params. The add happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_csgo_appearance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsgoAppearanceFilterBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentCsgoAppearanceFilterBinding((NestedScrollView) rootView, normalGl,
          unlimitedTv);
    }
    // id holds the failed lookup's ID. If normalGl is found but unlimitedTv is not, the message
    // ends with R.id.unlimitedTv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
