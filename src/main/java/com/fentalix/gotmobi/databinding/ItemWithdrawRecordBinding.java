/*
 * Gives typed access to the seven child views of the item_withdraw_record layout. A caller
 * inflates through either inflate method or hands an existing root to bind. bind looks up every
 * child by id and only then calls the private constructor, so each public field is set once and
 * never null. The root itself is kept private and is exposed only through getRoot.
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

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView feeTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView yuanTv;

  private ItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTv, @NonNull TextView amountTv, @NonNull View bottomLine,
      @NonNull TextView feeTv, @NonNull TextView orderIdTv, @NonNull TextView statusTv,
      @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.amountTv = amountTv;
    this.bottomLine = bottomLine;
    this.feeTv = feeTv;
    this.orderIdTv = orderIdTv;
    this.statusTv = statusTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are ignored, so sizes set there
    // may not apply; the three-argument form avoids this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    // A true flag needs a non-null parent. The view is added only after inflation so that the
    // value passed to bind is the item root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      id = R.id.feeTv;
      TextView feeTv = rootView.findViewById(id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.orderIdTv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast fails after all lookups succeed.
      return new ItemWithdrawRecordBinding((ConstraintLayout) rootView, accountTv, amountTv,
          bottomLine, feeTv, orderIdTv, statusTv, yuanTv);
    }
    // id names the first missing view in check order. With accountTv present but amountTv and
    // feeTv absent, the message reports amountTv only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
