/*
 * Binds the sell degree popup layout, a ConstraintLayout root with seven required TextViews: five
 * numbered around entries, a custom entry and an unlimited entry. inflate produces the tree and
 * passes it to bind. bind resolves the views one after another and either returns a binding
 * holding all seven or throws a NullPointerException naming the first absent ID.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class LayoutSellPopDegreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView around1Tv;

  @NonNull
  public final TextView around2Tv;

  @NonNull
  public final TextView around3Tv;

  @NonNull
  public final TextView around4Tv;

  @NonNull
  public final TextView around5Tv;

  @NonNull
  public final TextView customTv;

  @NonNull
  public final TextView unlimitedTv;

  /**
   * The constructor is private, so instances exist only through bind, after each of the seven
   * lookups has succeeded.
   */
  private LayoutSellPopDegreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView around1Tv, @NonNull TextView around2Tv, @NonNull TextView around3Tv,
      @NonNull TextView around4Tv, @NonNull TextView around5Tv, @NonNull TextView customTv,
      @NonNull TextView unlimitedTv) {
    this.rootView = rootView;
    this.around1Tv = around1Tv;
    this.around2Tv = around2Tv;
    this.around3Tv = around3Tv;
    this.around4Tv = around4Tv;
    this.around5Tv = around5Tv;
    this.customTv = customTv;
    this.unlimitedTv = unlimitedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellPopDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellPopDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The popup is inflated without attaching, with parent used only for layout parameters.
    // Passing attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.layout_sell_pop_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellPopDegreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. If around3Tv and customTv are
      // both missing, the message names around3Tv.
      id = R.id.around1Tv;
      TextView around1Tv = rootView.findViewById(id);
      if (around1Tv == null) {
        break missingId;
      }

      id = R.id.around2Tv;
      TextView around2Tv = rootView.findViewById(id);
      if (around2Tv == null) {
        break missingId;
      }

      id = R.id.around3Tv;
      TextView around3Tv = rootView.findViewById(id);
      if (around3Tv == null) {
        break missingId;
      }

      id = R.id.around4Tv;
      TextView around4Tv = rootView.findViewById(id);
      if (around4Tv == null) {
        break missingId;
      }

      id = R.id.around5Tv;
      TextView around5Tv = rootView.findViewById(id);
      if (around5Tv == null) {
        break missingId;
      }

      id = R.id.customTv;
      TextView customTv = rootView.findViewById(id);
      if (customTv == null) {
        break missingId;
      }

      // unlimitedTv is also an ID in the sort popup layout. That is harmless, because the search
      // is limited to this rootView.
      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(id);
      if (unlimitedTv == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the popup's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new LayoutSellPopDegreeBinding((ConstraintLayout) rootView, around1Tv, around2Tv,
          around3Tv, around4Tv, around5Tv, customTv, unlimitedTv);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
