/*
 * Inflates or wraps the activity_supply_list layout and exposes its views, including a
 * RecyclerView and a TitleBar, as typed final fields. Both inflate overloads pass the inflated
 * root to bind. bind looks up each required id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivitySupplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btmView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView needPayTitleTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Private; only bind constructs instances, after all eight lookups succeed, so no field is ever
   * null.
   */
  private ActivitySupplyListBinding(@NonNull ConstraintLayout rootView, @NonNull View btmView,
      @NonNull TextView countTv, @NonNull ImageView iv, @NonNull TextView nameTv,
      @NonNull TextView needPayTitleTv, @NonNull RecyclerView rv, @NonNull Button sureBtn,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.btmView = btmView;
    this.countTv = countTv;
    this.iv = iv;
    this.nameTv = nameTv;
    this.needPayTitleTv = needPayTitleTv;
    this.rv = rv;
    this.sureBtn = sureBtn;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // when attaching is asked for, it is done by hand on the next lines and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_supply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so a view with this id anywhere under
      // the root satisfies the lookup.
      id = R.id.btmView;
      View btmView = rootView.findViewById(id);
      if (btmView == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.needPayTitleTv;
      TextView needPayTitleTv = rootView.findViewById(id);
      if (needPayTitleTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivitySupplyListBinding((ConstraintLayout) rootView, btmView, countTv, iv,
          nameTv, needPayTitleTv, rv, sureBtn, titlebar);
    }
    // Example message: "Missing required view with ID: com.fentalix.gotmobi:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
