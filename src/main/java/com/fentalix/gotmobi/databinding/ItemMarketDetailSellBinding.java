/*
 * Binds the item_market_detail_sell layout to twelve typed view references, one of them the app's
 * own DegreeView, plus the ConstraintLayout root. inflate creates the tree without attaching it,
 * adds it to the parent only when asked, and passes the root to bind. bind searches the tree for
 * each id in the order the fields are declared, and it returns an instance only if every search
 * succeeds. The first failed search ends binding with a NullPointerException carrying that view's
 * resource name. All fields are final, so a binding never points at a different view after
 * construction.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.DegreeView;

public final class ItemMarketDetailSellBinding implements ViewBinding {
  /**
   * Root of the inflated item; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyBtn;

  @NonNull
  public final ImageView creditIv;

  @NonNull
  public final TextView creditKeyTv;

  @NonNull
  public final TextView degreeTv;

  /**
   * Typed as DegreeView, so the view with this id must be that class or a subclass; a plain View
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final DegreeView degreeView;

  @NonNull
  public final View grayLineView1;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ImageView sellerHeaderIv;

  @NonNull
  public final TextView sellerNameTv;

  /**
   * Held as a LinearLayout, so callers can add children to it directly; the binding itself adds
   * nothing.
   */
  @NonNull
  public final LinearLayout stickersLinear;

  @NonNull
  public final TextView yuanTv;

  /**
   * Private so that only bind creates instances, after each of the twelve views has been checked
   * for null.
   */
  private ItemMarketDetailSellBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyBtn,
      @NonNull ImageView creditIv, @NonNull TextView creditKeyTv, @NonNull TextView degreeTv,
      @NonNull DegreeView degreeView, @NonNull View grayLineView1, @NonNull ImageView iv,
      @NonNull TextView moneyTv, @NonNull ImageView sellerHeaderIv, @NonNull TextView sellerNameTv,
      @NonNull LinearLayout stickersLinear, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.creditIv = creditIv;
    this.creditKeyTv = creditKeyTv;
    this.degreeTv = degreeTv;
    this.degreeView = degreeView;
    this.grayLineView1 = grayLineView1;
    this.iv = iv;
    this.moneyTv = moneyTv;
    this.sellerHeaderIv = sellerHeaderIv;
    this.sellerNameTv = sellerNameTv;
    this.stickersLinear = stickersLinear;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDetailSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDetailSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, because attaching during inflation returns the
    // parent. The parent still supplies layout parameters, and the addView call below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_market_detail_sell, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDetailSellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after any break id names exactly the view that
      // was missing.
      id = R.id.buyBtn;
      Button buyBtn = rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.creditIv;
      ImageView creditIv = rootView.findViewById(id);
      if (creditIv == null) {
        break missingId;
      }

      id = R.id.creditKeyTv;
      TextView creditKeyTv = rootView.findViewById(id);
      if (creditKeyTv == null) {
        break missingId;
      }

      id = R.id.degreeTv;
      TextView degreeTv = rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.degreeView;
      // The result of findViewById is cast to DegreeView here; a mismatch throws
      // ClassCastException rather than taking the missing-view path.
      DegreeView degreeView = rootView.findViewById(id);
      if (degreeView == null) {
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

      id = R.id.sellerHeaderIv;
      ImageView sellerHeaderIv = rootView.findViewById(id);
      if (sellerHeaderIv == null) {
        break missingId;
      }

      id = R.id.sellerNameTv;
      TextView sellerNameTv = rootView.findViewById(id);
      if (sellerNameTv == null) {
        break missingId;
      }

      id = R.id.stickersLinear;
      LinearLayout stickersLinear = rootView.findViewById(id);
      if (stickersLinear == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself must be a ConstraintLayout
      // for the cast to pass.
      return new ItemMarketDetailSellBinding((ConstraintLayout) rootView, buyBtn, creditIv,
          creditKeyTv, degreeTv, degreeView, grayLineView1, iv, moneyTv, sellerHeaderIv,
          sellerNameTv, stickersLinear, yuanTv);
    }
    // Resolves the failing id to its full resource name, for example
    // "com.fentalix.gotmobi:id/degreeView".
    String missingId = rootView.getResources().getResourceName(id);
    // With several views missing, only the first in lookup order is reported. If buyBtn and yuanTv
    // were both absent, the message would name buyBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
