/*
 * Holds typed references to the views of the item_market_detail_buying layout so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds the eight required views by id, checks each one, and hands them with the
 * root to the private constructor. Each field is assigned once, and bind refuses to build an
 * instance when any lookup returns null, so none of the public fields is null. A missing view
 * stops binding with a NullPointerException that names that view's id.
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
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ItemMarketDetailBuyingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View grayLineView1;

  @NonNull
  public final Button gyBtn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ImageView sellerHeaderIv;

  @NonNull
  public final TextView sellerNameTv;

  @NonNull
  public final TextView yuanTv;

  /**
   * Private so that every instance comes from bind, which has already rejected any null argument.
   */
  private ItemMarketDetailBuyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull View grayLineView1, @NonNull Button gyBtn,
      @NonNull ImageView iv, @NonNull TextView moneyTv, @NonNull ImageView sellerHeaderIv,
      @NonNull TextView sellerNameTv, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.grayLineView1 = grayLineView1;
    this.gyBtn = gyBtn;
    this.iv = iv;
    this.moneyTv = moneyTv;
    this.sellerHeaderIv = sellerHeaderIv;
    this.sellerNameTv = sellerNameTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDetailBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDetailBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // stays false. With true the inflater would return the parent instead of the new item, and
    // bind would receive the wrong root.
    View root = inflater.inflate(R.layout.item_market_detail_buying, parent, false);
    if (attachToParent) {
      // With a null parent this line throws a NullPointerException, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDetailBuyingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the id of the lookup in progress, so after a break out of the block the code
      // below still knows which view was missing.
      id = R.id.countTv;
      // findViewById's result is cast to the declared type, so a view with this id that is not a
      // TextView fails here with ClassCastException instead of yielding null.
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.grayLineView1;
      View grayLineView1 = rootView.findViewById(id);
      if (grayLineView1 == null) {
        break missingId;
      }

      id = R.id.gyBtn;
      Button gyBtn = rootView.findViewById(id);
      if (gyBtn == null) {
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

      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here even
      // when every view was found.
      return new ItemMarketDetailBuyingBinding((ConstraintLayout) rootView, countTv, grayLineView1,
          gyBtn, iv, moneyTv, sellerHeaderIv, sellerNameTv, yuanTv);
    }
    // The number becomes a readable name such as "com.fentalix.gotmobi:id/moneyTv" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order and stop at the first miss. If both countTv and moneyTv were
    // absent, the message would name only countTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
