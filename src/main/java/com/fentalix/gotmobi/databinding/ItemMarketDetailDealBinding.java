/*
 * Binds the item_market_detail_deal layout to an immutable set of seven typed, non-null view
 * references plus its ConstraintLayout root. Inflation and binding form one path: inflate creates
 * the views unattached, optionally adds them to a parent, then calls bind. bind resolves each id
 * in turn and builds the object only when all seven are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ItemMarketDetailDealBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final View grayLineView1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView yuanTv;

  /**
   * Private so instances are built only by bind, after every lookup has succeeded.
   */
  private ItemMarketDetailDealBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTv,
      @NonNull View grayLineView1, @NonNull ImageView iv, @NonNull TextView moneyTv,
      @NonNull TextView nameTv, @NonNull TextView statusTv, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.grayLineView1 = grayLineView1;
    this.iv = iv;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDetailDealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDetailDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand rather than by the inflater, because inflating with attach
    // set to true returns the parent, not the item root that bind needs.
    View root = inflater.inflate(R.layout.item_market_detail_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDetailDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup. If statusTv were the first view missing, id would still
      // hold R.id.statusTv when the block is left.
      id = R.id.dayTv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.grayLineView1;
      View grayLineView1 = rootView.findViewById(id);
      if (grayLineView1 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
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

      // Reached only when all seven lookups returned a view; the root must also be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemMarketDetailDealBinding((ConstraintLayout) rootView, dayTv, grayLineView1, iv,
          moneyTv, nameTv, statusTv, yuanTv);
    }
    // Converts the numeric id left in id into its full resource name, using the resources of the
    // root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
