/*
 * Wraps layout fragment_csgo_handpick_filter: a NestedScrollView root, a GridLayout normalGl and a
 * TextView unlimitedTv, in final fields set once by the private constructor. Both inflate
 * overloads inflate the layout and hand the root to bind, which also works on a root inflated
 * elsewhere. bind looks up both children and throws if either is absent, so every returned binding
 * holds both views.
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

public final class FragmentCsgoHandpickFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout normalGl;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentCsgoHandpickFilterBinding(@NonNull NestedScrollView rootView,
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
   * Inflates with a null parent and no attaching, so no container layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentCsgoHandpickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsgoHandpickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the view detached while parent supplies layout params. The add below runs only
    // for a true attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_csgo_handpick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsgoHandpickFilterBinding bind(@NonNull View rootView) {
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
      return new FragmentCsgoHandpickFilterBinding((NestedScrollView) rootView, normalGl,
          unlimitedTv);
    }
    // id is the ID that failed. If normalGl is absent, the lookup stops there, and the message
    // ends with R.id.normalGl's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
