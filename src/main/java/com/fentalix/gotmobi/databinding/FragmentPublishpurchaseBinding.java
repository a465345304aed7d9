/*
 * Binds the fragment_publishpurchase layout: a ConstraintLayout root holding a search EditText, a
 * price filter TextView, another filter ImageView, a RecyclerView, and a SmartRefreshLayout with a
 * MaterialHeader and a BallPulseFooter. Both inflate methods end in bind. bind looks up all seven
 * views by id in a fixed order and builds the binding only when every one exists. Otherwise it
 * throws a NullPointerException naming the first id it could not find. The refresh layout and its
 * header and footer are stored as separate fields, so callers can reach the header and footer
 * directly.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPublishpurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView otherFilterIv;

  @NonNull
  public final TextView priceFilterTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Typed as the library's BallPulseFooter, so the view with this id in the layout must be that
   * class, or the cast in bind fails.
   */
  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  /**
   * Likewise typed as MaterialHeader, which bind casts to without checking the view's type first.
   */
  @NonNull
  public final MaterialHeader smartRefreshHeader;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentPublishpurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView otherFilterIv, @NonNull TextView priceFilterTv, @NonNull RecyclerView rv,
      @NonNull EditText searchEt, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BallPulseFooter smartRefreshFooter, @NonNull MaterialHeader smartRefreshHeader) {
    this.rootView = rootView;
    this.otherFilterIv = otherFilterIv;
    this.priceFilterTv = priceFilterTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.smartRefresh = smartRefresh;
    this.smartRefreshFooter = smartRefreshFooter;
    this.smartRefreshHeader = smartRefreshHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishpurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishpurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and parent, when given, only supplies
    // its layout params before the optional addView.
    View root = inflater.inflate(R.layout.fragment_publishpurchase, parent, false);
    // attachToParent true with a null parent fails at addView, since parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishpurchaseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block to the reporting code, skipping the constructor;
    // lookup order is otherFilterIv, priceFilterTv, rv, searchEt, smartRefresh,
    // smartRefreshFooter, smartRefreshHeader.
    missingId: {
      id = R.id.otherFilterIv;
      ImageView otherFilterIv = (ImageView) rootView.findViewById(id);
      if (otherFilterIv == null) {
        break missingId;
      }

      id = R.id.priceFilterTv;
      TextView priceFilterTv = (TextView) rootView.findViewById(id);
      if (priceFilterTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // findViewById searches the whole tree under rootView, so the header and footer looked up
      // next are found even when nested inside this refresh layout.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.smartRefreshFooter;
      // A footer of any other class with this id throws ClassCastException here instead of
      // reaching the missing-view error.
      BallPulseFooter smartRefreshFooter = (BallPulseFooter) rootView.findViewById(id);
      if (smartRefreshFooter == null) {
        break missingId;
      }

      id = R.id.smartRefreshHeader;
      MaterialHeader smartRefreshHeader = (MaterialHeader) rootView.findViewById(id);
      if (smartRefreshHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a root of
      // another type fails here.
      return new FragmentPublishpurchaseBinding((ConstraintLayout) rootView, otherFilterIv,
          priceFilterTv, rv, searchEt, smartRefresh, smartRefreshFooter, smartRefreshHeader);
    }
    // getResourceName gives the package:type/entry form of the id that failed, for example one
    // ending in id/searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
