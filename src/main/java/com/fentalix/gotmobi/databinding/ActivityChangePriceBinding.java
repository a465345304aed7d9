/*
 * Holds typed references to the views of the activity_change_price layout, so callers reach each
 * view through a field instead of repeated lookups. Either inflate method builds the view tree and
 * hands its root to bind, which looks up seven views by ID in a fixed order and only then calls
 * the private constructor. The first ID not found ends the lookup and becomes part of a
 * NullPointerException, so an instance exists only when every field is filled.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityChangePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btmView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final TextView needPayTitleTv;

  @NonNull
  public final RecyclerView rvPutShelf;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Private, so bind is the only way in; it receives references already checked to be non-null.
   */
  private ActivityChangePriceBinding(@NonNull ConstraintLayout rootView, @NonNull View btmView,
      @NonNull TextView hintTv, @NonNull TextView incomeTv, @NonNull TextView needPayTitleTv,
      @NonNull RecyclerView rvPutShelf, @NonNull Button sureBtn, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.btmView = btmView;
    this.hintTv = hintTv;
    this.incomeTv = incomeTv;
    this.needPayTitleTv = needPayTitleTv;
    this.rvPutShelf = rvPutShelf;
    this.sureBtn = sureBtn;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters for the root, and the optional attach is done afterwards by addView; with
   * attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePriceBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.btmView;
      View btmView = rootView.findViewById(id);
      if (btmView == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.incomeTv;
      TextView incomeTv = rootView.findViewById(id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.needPayTitleTv;
      TextView needPayTitleTv = rootView.findViewById(id);
      if (needPayTitleTv == null) {
        break missingId;
      }

      id = R.id.rvPutShelf;
      RecyclerView rvPutShelf = rootView.findViewById(id);
      if (rvPutShelf == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityChangePriceBinding((ConstraintLayout) rootView, btmView, hintTv,
          incomeTv, needPayTitleTv, rvPutShelf, sureBtn, titlebar);
    }
    // getResourceName gives the "package:type/entry" form, so a miss reads e.g. "Missing required
    // view with ID: com.fentalix.gotmobi:id/btmView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
