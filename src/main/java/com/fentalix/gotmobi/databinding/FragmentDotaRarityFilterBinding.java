/*
 * Holds typed references into the fragment_dota_rarity_filter layout, a NestedScrollView root with
 * normalGl and unlimitedTv. Both inflate forms build the tree and delegate to bind, which alone
 * checks that the views exist and constructs the binding.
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

public final class FragmentDotaRarityFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentDotaRarityFilterBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentDotaRarityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root's layout parameters from the
    // XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDotaRarityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; keeping false means the returned view is this
    // layout's root, the one bind expects.
    View root = inflater.inflate(R.layout.fragment_dota_rarity_filter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDotaRarityFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.normalGl;
      // If the view with this id is not a GridLayout, the assignment throws ClassCastException
      // before the null check.
      GridLayout normalGl = rootView.findViewById(R.id.normalGl);
      if (normalGl == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(R.id.unlimitedTv);
      if (unlimitedTv == null) {
        break missingId;
      }

      return new FragmentDotaRarityFilterBinding((NestedScrollView) rootView, normalGl,
          unlimitedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
