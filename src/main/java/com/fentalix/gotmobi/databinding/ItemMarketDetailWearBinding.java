/*
 * Binds the item_market_detail_wear layout to seven typed, non-null view references and its
 * ConstraintLayout root. inflate builds the view tree, attaches it to a parent only on request,
 * and then calls bind. bind looks up each view by id in order and calls the private constructor
 * only after every lookup succeeds. The first missing view aborts binding with a
 * NullPointerException that names its id.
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

public final class ItemMarketDetailWearBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView degreeTv;

  @NonNull
  public final View grayLineView1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemMarketDetailWearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView degreeTv, @NonNull View grayLineView1, @NonNull ImageView iv,
      @NonNull TextView moneyTv, @NonNull TextView nameTv, @NonNull TextView sortTv,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.degreeTv = degreeTv;
    this.grayLineView1 = grayLineView1;
    this.iv = iv;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.sortTv = sortTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDetailWearBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDetailWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root itself; attaching is then done by the
    // addView call below when requested.
    View root = inflater.inflate(R.layout.item_market_detail_wear, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDetailWearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id records the lookup in progress so the error path can name the missing view. For
      // example, if sortTv were absent, id would still hold R.id.sortTv after the break.
      id = R.id.degreeTv;
      TextView degreeTv = rootView.findViewById(id);
      if (degreeTv == null) {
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

      id = R.id.sortTv;
      TextView sortTv = rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new ItemMarketDetailWearBinding((ConstraintLayout) rootView, degreeTv, grayLineView1,
          iv, moneyTv, nameTv, sortTv, statusTv);
    }
    // Turns the remaining id into its full resource name, read from the root view's resources, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
