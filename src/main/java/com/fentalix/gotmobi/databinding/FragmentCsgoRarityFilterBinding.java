/*
 * Binds the fragment_csgo_rarity_filter layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which locates normalGl, tanyuanGl and unlimitedTv in that order. Only
 * when all three are found does bind build the instance around the NestedScrollView root, and its
 * fields are final.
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

public final class FragmentCsgoRarityFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final GridLayout tanyuanGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentCsgoRarityFilterBinding(@NonNull NestedScrollView rootView,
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

  @NonNull
  public static FragmentCsgoRarityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from the XML and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsgoRarityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of parent, and that root is the view
    // bind must search.
    View root = inflater.inflate(R.layout.fragment_csgo_rarity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsgoRarityFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup jumps past the return with id still naming that view; with tanyuanGl and
    // unlimitedTv both absent, only tanyuanGl is reported.
    missingId: {
      id = R.id.normalGl;
      GridLayout normalGl = rootView.findViewById(R.id.normalGl);
      if (normalGl == null) {
        break missingId;
      }

      id = R.id.tanyuanGl;
      GridLayout tanyuanGl = rootView.findViewById(R.id.tanyuanGl);
      if (tanyuanGl == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(R.id.unlimitedTv);
      if (unlimitedTv == null) {
        break missingId;
      }

      return new FragmentCsgoRarityFilterBinding((NestedScrollView) rootView, normalGl, tanyuanGl,
          unlimitedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
