/*
 * Wraps the degree-price tab layout, whose root is a LinearLayout holding one required TextView,
 * so callers reach that text without searching again. Both inflate overloads end in bind. bind
 * looks the view up once and then either returns a complete binding or throws a
 * NullPointerException that names the missing ID.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class LayoutDegreePriceTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView degreePriceTv;

  private LayoutDegreePriceTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView degreePriceTv) {
    this.rootView = rootView;
    this.degreePriceTv = degreePriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDegreePriceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDegreePriceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_degree_price_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDegreePriceTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.degreePriceTv;
      TextView degreePriceTv = rootView.findViewById(id);
      if (degreePriceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated view is not a LinearLayout.
      return new LayoutDegreePriceTabBinding((LinearLayout) rootView, degreePriceTv);
    }
    // Only the break reaches this line, so id still holds R.id.degreePriceTv and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
