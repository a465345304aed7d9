/*
 * Keeps direct references to the nine child views of the item_wallet_record layout so a caller can
 * fill them without repeated lookups. Both inflate methods build the layout and pass its root to
 * bind, which resolves each child by id before anything is constructed; bind also works on a view
 * inflated elsewhere. The private constructor is reached only from bind after every check passes,
 * so no instance exists with a missing view.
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

public final class ItemWalletRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView yuan1Tv;

  @NonNull
  public final TextView yuan2Tv;

  private ItemWalletRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView balanceTv, @NonNull View bottomLine, @NonNull TextView orderNumTv,
      @NonNull TextView statusTv, @NonNull TextView timeTv, @NonNull TextView typeTv,
      @NonNull TextView yuan1Tv, @NonNull TextView yuan2Tv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.balanceTv = balanceTv;
    this.bottomLine = bottomLine;
    this.orderNumTv = orderNumTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
    this.yuan1Tv = yuan1Tv;
    this.yuan2Tv = yuan2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false so that its layout params apply to the root
    // without adding it. Inflating with attach true would return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_wallet_record, parent, false);
    // If attachToParent is true, parent must be non-null because it is used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The first null lookup breaks past the return, so a partly filled binding is never built.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = rootView.findViewById(id);
      if (orderNumTv == null) {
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

      id = R.id.typeTv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.yuan1Tv;
      TextView yuan1Tv = rootView.findViewById(id);
      if (yuan1Tv == null) {
        break missingId;
      }

      id = R.id.yuan2Tv;
      TextView yuan2Tv = rootView.findViewById(id);
      if (yuan2Tv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ids were found.
      return new ItemWalletRecordBinding((ConstraintLayout) rootView, amountTv, balanceTv,
          bottomLine, orderNumTv, statusTv, timeTv, typeTv, yuan1Tv, yuan2Tv);
    }
    // Checks run in field order, so if balanceTv and timeTv are both absent, id holds balanceTv's
    // id and only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
