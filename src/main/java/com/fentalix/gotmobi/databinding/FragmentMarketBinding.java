/*
 * Holds typed references to the views of the market fragment layout, so callers reach them as
 * fields instead of repeating lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or by calling bind on a root that is already
 * inflated. bind looks up twelve child views by ID in a fixed order and fails on the first one
 * absent, so every public field is non-null once an instance exists. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentMarketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that bind
   * received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View filterLine1;

  @NonNull
  public final View filterLine2;

  @NonNull
  public final TextView gameFilterTv;

  @NonNull
  public final GameSelView gameSelView;

  @NonNull
  public final TextView otherFilterTv;

  @NonNull
  public final TextView priceFilterTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BallPulseFooter smartRefreshFooter;

  @NonNull
  public final MaterialHeader smartRefreshHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so an instance can only come from bind, which has already checked every view against
   * null; the constructor itself only stores the references it is given.
   */
  private FragmentMarketBinding(@NonNull ConstraintLayout rootView, @NonNull View filterLine1,
      @NonNull View filterLine2, @NonNull TextView gameFilterTv, @NonNull GameSelView gameSelView,
      @NonNull TextView otherFilterTv, @NonNull TextView priceFilterTv, @NonNull RecyclerView rv,
      @NonNull EditText searchEt, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull BallPulseFooter smartRefreshFooter, @NonNull MaterialHeader smartRefreshHeader,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.filterLine1 = filterLine1;
    this.filterLine2 = filterLine2;
    this.gameFilterTv = gameFilterTv;
    this.gameSelView = gameSelView;
    this.otherFilterTv = otherFilterTv;
    this.priceFilterTv = priceFilterTv;
    this.rv = rv;
    this.searchEt = searchEt;
    this.smartRefresh = smartRefresh;
    this.smartRefreshFooter = smartRefreshFooter;
    this.smartRefreshHeader = smartRefreshHeader;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument overload when the view will be placed in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachment is always false
    // here and done by hand below, so bind always receives the layout root rather than the parent.
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the ID
    // of the view that was not found, and the code after the block turns it into a resource name.
    int id;
    // Any null lookup breaks out of this block and skips the return, falling through to the throw.
    // Lookups run top to bottom, so if filterLine2 and tabLayout are both absent, only filterLine2
    // is reported.
    missingId: {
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

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all twelve
      // child views were found.
      return new FragmentMarketBinding((ConstraintLayout) rootView, filterLine1, filterLine2,
          gameFilterTv, gameSelView, otherFilterTv, priceFilterTv, rv, searchEt, smartRefresh,
          smartRefreshFooter, smartRefreshHeader, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup; the message carries the full resource name of that ID
    // instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
