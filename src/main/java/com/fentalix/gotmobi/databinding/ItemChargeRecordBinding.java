/*
 * Inflates the item_charge_record layout and binds its five TextViews and a bottomLine view.
 * inflate creates the tree, attaches it only on request, and calls bind. bind searches the six IDs
 * in field order and throws NullPointerException with the resource name of the first missing one.
 * A returned instance therefore has every field non-null.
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

public final class ItemChargeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView amountTv;

  /**
   * Typed as a plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView yuanTv;

  private ItemChargeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView amountTv, @NonNull View bottomLine, @NonNull TextView statusTv,
      @NonNull TextView timeTv, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.amountTv = amountTv;
    this.bottomLine = bottomLine;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes layout params only; attaching happens in
    // the next step, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. For example, if statusTv is absent, accountTv,
    // amountTv and bottomLine have already been found, id is R.id.statusTv, and timeTv and yuanTv
    // are skipped.
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemChargeRecordBinding((ConstraintLayout) rootView, accountTv, amountTv,
          bottomLine, statusTv, timeTv, yuanTv);
    }
    // The numeric ID left in id is turned into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
