/*
 * Binds the empty-login layout, a LinearLayout root that contains a required Button, so callers
 * can use both without repeated lookups. inflate builds the tree and passes it to bind. bind fails
 * with a NullPointerException naming the button's ID when the button is absent.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class LayoutEmptyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind takes it from the root itself, not from an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout emptyLoginLinear;

  @NonNull
  public final Button emptyPageBtn;

  private LayoutEmptyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLoginLinear, @NonNull Button emptyPageBtn) {
    this.rootView = rootView;
    this.emptyLoginLinear = emptyLoginLinear;
    this.emptyPageBtn = emptyPageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only gives the root its layout parameters. The addView
    // below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLoginBinding bind(@NonNull View rootView) {
    // No search is needed because this view is the root. A root that is not a LinearLayout throws
    // ClassCastException here, before the button is looked for.
    LinearLayout emptyLoginLinear = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.emptyPageBtn;
      Button emptyPageBtn = rootView.findViewById(id);
      if (emptyPageBtn == null) {
        break missingId;
      }

      return new LayoutEmptyLoginBinding((LinearLayout) rootView, emptyLoginLinear, emptyPageBtn);
    }
    // Only the break above leads here, so id still holds the button's ID and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
