/*
 * Gives typed access to the views of the fragment_sell layout. inflate builds the view tree from
 * that layout and hands its root to bind, which finds each required child by id and passes them
 * all to the private constructor. bind is the only caller of the constructor and returns an
 * instance only when no lookup came back null, so every public field is non-null once an instance
 * exists. The root and the fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.GameSelView;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout emptyLoginLinear;

  @NonNull
  public final Button emptyPageBtn;

  @NonNull
  public final ImageView gameIv;

  /**
   * bind casts the found view to the app's GameSelView class, so the view under this id in the
   * layout must be of that class or the lookup throws.
   */
  @NonNull
  public final GameSelView gameSelView;

  /**
   * Held as a plain View, so only View methods are reachable without a further cast.
   */
  @NonNull
  public final View grayBgView;

  @NonNull
  public final Button modifyPriceBtn;

  @NonNull
  public final TextView onlineStatusTv;

  @NonNull
  public final LinearLayout optionLinear;

  @NonNull
  public final ImageView otherFilterIv;

  @NonNull
  public final TextView priceFilterTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView selAllTv;

  @NonNull
  public final ImageView selModeIv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  @NonNull
  public final Button soldOutBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toSendFl;

  /**
   * Stores views that bind has already checked and does no checks of its own, so it relies on bind
   * never passing a null argument.
   */
  private FragmentSellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTv,
      @NonNull LinearLayout emptyLoginLinear, @NonNull Button emptyPageBtn,
      @NonNull ImageView gameIv, @NonNull GameSelView gameSelView, @NonNull View grayBgView,
      @NonNull Button modifyPriceBtn, @NonNull TextView onlineStatusTv,
      @NonNull LinearLayout optionLinear, @NonNull ImageView otherFilterIv,
      @NonNull TextView priceFilterTv, @NonNull TextView priceTv, @NonNull RecyclerView rv,
      @NonNull EditText searchEt, @NonNull TextView selAllTv, @NonNull ImageView selModeIv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BallPulseFooter smartRefreshFooter,
      @NonNull MaterialHeader smartRefreshHeader, @NonNull Button soldOutBtn,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout toSendFl) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.emptyLoginLinear = emptyLoginLinear;
    this.emptyPageBtn = emptyPageBtn;
    this.gameIv = gameIv;
    this.gameSelView = gameSelView;
    this.grayBgView = grayBgView;
    this.modifyPriceBtn = modifyPriceBtn;
    this.onlineStatusTv = onlineStatusTv;
    this.optionLinear = optionLinear;
    this.otherFilterIv = otherFilterIv;
    this.priceFilterTv = priceFilterTv;
    this.priceTv = priceTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.selAllTv = selAllTv;
    this.selModeIv = selModeIv;
    this.smartRefresh = smartRefresh;
    this.smartRefreshFooter = smartRefreshFooter;
    this.smartRefreshHeader = smartRefreshHeader;
    this.soldOutBtn = soldOutBtn;
    this.tabLayout = tabLayout;
    this.toSendFl = toSendFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes get no parent to
    // build layout params against; a caller that adds the root somewhere later must supply
    // suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach, so the parent still
    // supplies layout params while the inflater returns the new view itself rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sell, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, since addView is called on it
      // here.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below it; only a run in which
    // every lookup succeeds reaches the return inside the block.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.countTv;
      // findViewById is generic, so the result is cast to TextView at this assignment; a view that
      // has this id but another type throws ClassCastException here instead of the missing-view
      // error.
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

      id = R.id.gameIv;
      ImageView gameIv = rootView.findViewById(id);
      if (gameIv == null) {
        break missingId;
      }

      id = R.id.gameSelView;
      GameSelView gameSelView = rootView.findViewById(id);
      if (gameSelView == null) {
        break missingId;
      }

      id = R.id.grayBgView;
      // Any View type is accepted for this id, so this lookup fails only when no view carries the
      // id at all.
      View grayBgView = rootView.findViewById(id);
      if (grayBgView == null) {
        break missingId;
      }

      id = R.id.modifyPriceBtn;
      Button modifyPriceBtn = rootView.findViewById(id);
      if (modifyPriceBtn == null) {
        break missingId;
      }

      id = R.id.onlineStatusTv;
      TextView onlineStatusTv = rootView.findViewById(id);
      if (onlineStatusTv == null) {
        break missingId;
      }

      id = R.id.optionLinear;
      LinearLayout optionLinear = rootView.findViewById(id);
      if (optionLinear == null) {
        break missingId;
      }

      id = R.id.otherFilterIv;
      ImageView otherFilterIv = rootView.findViewById(id);
      if (otherFilterIv == null) {
        break missingId;
      }

      id = R.id.priceFilterTv;
      TextView priceFilterTv = rootView.findViewById(id);
      if (priceFilterTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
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

      id = R.id.selAllTv;
      TextView selAllTv = rootView.findViewById(id);
      if (selAllTv == null) {
        break missingId;
      }

      id = R.id.selModeIv;
      ImageView selModeIv = rootView.findViewById(id);
      if (selModeIv == null) {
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

      id = R.id.soldOutBtn;
      Button soldOutBtn = rootView.findViewById(id);
      if (soldOutBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toSendFl;
      FrameLayout toSendFl = rootView.findViewById(id);
      if (toSendFl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; calling bind on a root of another type that still
      // contains all these ids throws ClassCastException at this cast.
      return new FragmentSellBinding((ConstraintLayout) rootView, countTv, emptyLoginLinear,
          emptyPageBtn, gameIv, gameSelView, grayBgView, modifyPriceBtn, onlineStatusTv,
          optionLinear, otherFilterIv, priceFilterTv, priceTv, rv, searchEt, selAllTv, selModeIv,
          smartRefresh, smartRefreshFooter, smartRefreshHeader, soldOutBtn, tabLayout, toSendFl);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null;
    // getResourceName turns it into a name of the form package:id/entry, for example ending in
    // id/countTv when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
