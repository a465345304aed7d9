/*
 * Gives typed access to the views of the fragment_stock layout, whose root is a ConstraintLayout.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up every
 * required child by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only after all lookups succeed does it call the private constructor, so each public
 * field of a returned binding refers to a live view inside the root.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.GameSelView;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaleOnSelf;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout emptyLoginLinear;

  @NonNull
  public final Button emptyPageBtn;

  /**
   * This field and filterLine2 are typed as plain View, so their lookups accept a view of any
   * class under these ids.
   */
  @NonNull
  public final View filterLine1;

  @NonNull
  public final View filterLine2;

  @NonNull
  public final TextView gameFilterTv;

  @NonNull
  public final GameSelView gameSelView;

  @NonNull
  public final ImageView guPriceIv;

  /**
   * Declared and looked up as a ConstraintLayout, so the layout must give this id to a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout optionLinear;

  @NonNull
  public final TextView otherFilterTv;

  @NonNull
  public final TextView priceFilterTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchEt;

  /**
   * Typed as CheckBox, so callers get checked-state methods directly; the layout must place a
   * CheckBox, or a subclass, under this id.
   */
  @NonNull
  public final CheckBox selAllIv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button zjBtn;

  /**
   * Does no validation itself; the non-null guarantee for each field comes entirely from bind, its
   * only caller.
   */
  private FragmentStockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSaleOnSelf,
      @NonNull TextView countTv, @NonNull LinearLayout emptyLoginLinear,
      @NonNull Button emptyPageBtn, @NonNull View filterLine1, @NonNull View filterLine2,
      @NonNull TextView gameFilterTv, @NonNull GameSelView gameSelView, @NonNull ImageView guPriceIv,
      @NonNull ConstraintLayout optionLinear, @NonNull TextView otherFilterTv,
      @NonNull TextView priceFilterTv, @NonNull RecyclerView rv, @NonNull EditText searchEt,
      @NonNull CheckBox selAllIv, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BallPulseFooter smartRefreshFooter, @NonNull MaterialHeader smartRefreshHeader,
      @NonNull TextView titleTv, @NonNull Button zjBtn) {
    this.rootView = rootView;
    this.btnSaleOnSelf = btnSaleOnSelf;
    this.countTv = countTv;
    this.emptyLoginLinear = emptyLoginLinear;
    this.emptyPageBtn = emptyPageBtn;
    this.filterLine1 = filterLine1;
    this.filterLine2 = filterLine2;
    this.gameFilterTv = gameFilterTv;
    this.gameSelView = gameSelView;
    this.guPriceIv = guPriceIv;
    this.optionLinear = optionLinear;
    this.otherFilterTv = otherFilterTv;
    this.priceFilterTv = priceFilterTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.selAllIv = selAllIv;
    this.smartRefresh = smartRefresh;
    this.smartRefreshFooter = smartRefreshFooter;
    this.smartRefreshHeader = smartRefreshHeader;
    this.titleTv = titleTv;
    this.zjBtn = zjBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into layout params;
    // params must be set when the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new view rather than the parent, while
    // a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_stock, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null lookup jumps past the end of this block to the throw; falling through to the
    // return inside the block requires all lookups to succeed.
    missingId: {
      id = R.id.btnSaleOnSelf;
      // The generic findViewById result is cast to Button on assignment, so a non-Button view with
      // this id throws ClassCastException instead of the missing-view error.
      Button btnSaleOnSelf = rootView.findViewById(id);
      if (btnSaleOnSelf == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.emptyLoginLinear;
      LinearLayout emptyLoginLinear = rootView.findViewById(id);
      if (emptyLoginLinear == null) {
        break missingId;
      }

      id = R.id.emptyPageBtn;
      Button emptyPageBtn = rootView.findViewById(id);
      if (emptyPageBtn == null) {
        break missingId;
      }

      id = R.id.filterLine1;
      View filterLine1 = rootView.findViewById(id);
      if (filterLine1 == null) {
        break missingId;
      }

      id = R.id.filterLine2;
      View filterLine2 = rootView.findViewById(id);
      if (filterLine2 == null) {
        break missingId;
      }

      id = R.id.gameFilterTv;
      TextView gameFilterTv = rootView.findViewById(id);
      if (gameFilterTv == null) {
        break missingId;
      }

      id = R.id.gameSelView;
      GameSelView gameSelView = rootView.findViewById(id);
      if (gameSelView == null) {
        break missingId;
      }

      id = R.id.guPriceIv;
      ImageView guPriceIv = rootView.findViewById(id);
      if (guPriceIv == null) {
        break missingId;
      }

      id = R.id.optionLinear;
      // A view found under this id that is not a ConstraintLayout fails at this assignment with
      // ClassCastException.
      ConstraintLayout optionLinear = rootView.findViewById(id);
      if (optionLinear == null) {
        break missingId;
      }

      id = R.id.otherFilterTv;
      TextView otherFilterTv = rootView.findViewById(id);
      if (otherFilterTv == null) {
        break missingId;
      }

      id = R.id.priceFilterTv;
      TextView priceFilterTv = rootView.findViewById(id);
      if (priceFilterTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.selAllIv;
      CheckBox selAllIv = rootView.findViewById(id);
      if (selAllIv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.smartRefreshFooter;
      BallPulseFooter smartRefreshFooter = rootView.findViewById(id);
      if (smartRefreshFooter == null) {
        break missingId;
      }

      id = R.id.smartRefreshHeader;
      MaterialHeader smartRefreshHeader = rootView.findViewById(id);
      if (smartRefreshHeader == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.zjBtn;
      Button zjBtn = rootView.findViewById(id);
      if (zjBtn == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; binding a tree whose top view is another type throws
      // ClassCastException here, even if every lookup above succeeded.
      return new FragmentStockBinding((ConstraintLayout) rootView, btnSaleOnSelf, countTv,
          emptyLoginLinear, emptyPageBtn, filterLine1, filterLine2, gameFilterTv, gameSelView,
          guPriceIv, optionLinear, otherFilterTv, priceFilterTv, rv, searchEt, selAllIv,
          smartRefresh, smartRefreshFooter, smartRefreshHeader, titleTv, zjBtn);
    }
    // id still holds the id of the failed lookup; if only zjBtn were missing, every earlier lookup
    // would pass and the message would end in id/zjBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
