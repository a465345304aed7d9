/*
 * Binds the item_my_sell3 layout to eight typed, non-null view references and its ConstraintLayout
 * root. inflate builds the view tree, adds it to a parent only when asked and passes the root to
 * bind. bind looks up each view by id in field order and calls the private constructor only once
 * all eight are found. The fields are final, so a binding stays tied to the views it was built
 * with. A missing view ends binding with a NullPointerException naming that id.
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

public final class ItemMySell3Binding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbIv;

  @NonNull
  public final TextView degreeTv;

  @NonNull
  public final TextView dopplerTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPutShelf;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPutShelf;

  @NonNull
  public final TextView tvUnLockTime;

  /**
   * Private so that every instance is built by bind after each view has passed its null check.
   */
  private ItemMySell3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbIv,
      @NonNull TextView degreeTv, @NonNull TextView dopplerTv, @NonNull ImageView iv,
      @NonNull ImageView ivPutShelf, @NonNull TextView tvPrice, @NonNull TextView tvPutShelf,
      @NonNull TextView tvUnLockTime) {
    this.rootView = rootView;
    this.cbIv = cbIv;
    this.degreeTv = degreeTv;
    this.dopplerTv = dopplerTv;
    this.iv = iv;
    this.ivPutShelf = ivPutShelf;
    this.tvPrice = tvPrice;
    this.tvPutShelf = tvPutShelf;
    this.tvUnLockTime = tvUnLockTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySell3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySell3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root; with true it would return the
    // parent, and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.item_my_sell3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySell3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress, so the code after the block can report exactly which
      // view was missing.
      id = R.id.cbIv;
      // The found view is cast to ImageView; a view of another type under this id throws
      // ClassCastException instead of taking the missing-view path.
      ImageView cbIv = rootView.findViewById(id);
      if (cbIv == null) {
        break missingId;
      }

      id = R.id.degreeTv;
      TextView degreeTv = rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.dopplerTv;
      TextView dopplerTv = rootView.findViewById(id);
      if (dopplerTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivPutShelf;
      ImageView ivPutShelf = rootView.findViewById(id);
      if (ivPutShelf == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPutShelf;
      TextView tvPutShelf = rootView.findViewById(id);
      if (tvPutShelf == null) {
        break missingId;
      }

      id = R.id.tvUnLockTime;
      TextView tvUnLockTime = rootView.findViewById(id);
      if (tvUnLockTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must also be a ConstraintLayout
      // for this cast.
      return new ItemMySell3Binding((ConstraintLayout) rootView, cbIv, degreeTv, dopplerTv, iv,
          ivPutShelf, tvPrice, tvPutShelf, tvUnLockTime);
    }
    // The resource name makes the message readable, for example "Missing required view with ID:
    // com.fentalix.gotmobi:id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first miss is reported. If ivPutShelf and tvUnLockTime were both absent, the
    // message would name ivPutShelf, because it is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
