/*
 * Holds typed references to the 38 child views of the activity_market_detail layout, so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * view tree from the layout resource, or from bind, when a tree already exists. Both paths end in
 * bind, which looks up each view by id and passes them all to the private constructor. Because
 * construction goes only through bind, every public field is non-null on any instance. An instance
 * holds nothing but these final references, and getRoot returns the tree's top ConstraintLayout.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fentalix.gotmobi.R;

public final class ActivityMarketDetailBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private so callers reach it only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and set once by the constructor. bind refuses to build
   * an instance if any of these views is absent from the tree, so none of them is null.
   */
  @NonNull
  public final TextView alipayBalanceTv;

  @NonNull
  public final ImageView alipaySelIv;

  @NonNull
  public final TextView avgPirceKeyTv;

  @NonNull
  public final TextView avgPirceValueTv;

  @NonNull
  public final ImageView balanceSelIv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView ckjKeyTv;

  @NonNull
  public final TextView ckjValueTv;

  @NonNull
  public final TextView classKeyTv;

  @NonNull
  public final TextView classValueTv;

  @NonNull
  public final ImageView closePayIv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TabLayout degreeTab;

  @NonNull
  public final View grayLineView1;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView mobiBalanceIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView needPayTv;

  @NonNull
  public final ImageView otherBalanceIv;

  @NonNull
  public final ConstraintLayout payBottomCl;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView pingzhiKeyTv;

  @NonNull
  public final TextView pingzhiValueTv;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TabLayout titleTab;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView waiguanKeyTv;

  @NonNull
  public final TextView waiguanValueTv;

  @NonNull
  public final TextView yuanTv;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees no
   * argument is null. The constructor only stores references and does no lookups or checks of its
   * own.
   */
  private ActivityMarketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alipayBalanceTv, @NonNull ImageView alipaySelIv,
      @NonNull TextView avgPirceKeyTv, @NonNull TextView avgPirceValueTv,
      @NonNull ImageView balanceSelIv, @NonNull TextView balanceTv, @NonNull TextView ckjKeyTv,
      @NonNull TextView ckjValueTv, @NonNull TextView classKeyTv, @NonNull TextView classValueTv,
      @NonNull ImageView closePayIv, @NonNull ImageView collectIv, @NonNull TabLayout degreeTab,
      @NonNull View grayLineView1, @NonNull ImageView imgIv, @NonNull ProgressBar loading,
      @NonNull ImageView logoIv, @NonNull ImageView mobiBalanceIv, @NonNull ImageView moreIv,
      @NonNull TextView nameTv, @NonNull TextView needPayTv, @NonNull ImageView otherBalanceIv,
      @NonNull ConstraintLayout payBottomCl, @NonNull Button payBtn,
      @NonNull TextView pingzhiKeyTv, @NonNull TextView pingzhiValueTv,
      @NonNull View placeHolderView, @NonNull TextView protocolTv, @NonNull ImageView titleBarBack,
      @NonNull TabLayout titleTab, @NonNull ImageView topIv, @NonNull View viewLine0,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull ViewPager2 viewpager,
      @NonNull TextView waiguanKeyTv, @NonNull TextView waiguanValueTv, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.alipayBalanceTv = alipayBalanceTv;
    this.alipaySelIv = alipaySelIv;
    this.avgPirceKeyTv = avgPirceKeyTv;
    this.avgPirceValueTv = avgPirceValueTv;
    this.balanceSelIv = balanceSelIv;
    this.balanceTv = balanceTv;
    this.ckjKeyTv = ckjKeyTv;
    this.ckjValueTv = ckjValueTv;
    this.classKeyTv = classKeyTv;
    this.classValueTv = classValueTv;
    this.closePayIv = closePayIv;
    this.collectIv = collectIv;
    this.degreeTab = degreeTab;
    this.grayLineView1 = grayLineView1;
    this.imgIv = imgIv;
    this.loading = loading;
    this.logoIv = logoIv;
    this.mobiBalanceIv = mobiBalanceIv;
    this.moreIv = moreIv;
    this.nameTv = nameTv;
    this.needPayTv = needPayTv;
    this.otherBalanceIv = otherBalanceIv;
    this.payBottomCl = payBottomCl;
    this.payBtn = payBtn;
    this.pingzhiKeyTv = pingzhiKeyTv;
    this.pingzhiValueTv = pingzhiValueTv;
    this.placeHolderView = placeHolderView;
    this.protocolTv = protocolTv;
    this.titleBarBack = titleBarBack;
    this.titleTab = titleTab;
    this.topIv = topIv;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewpager = viewpager;
    this.waiguanKeyTv = waiguanKeyTv;
    this.waiguanValueTv = waiguanValueTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment, so the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can build layout params for
    // the root from it without adding the root. Attaching is done by hand below, so the same bind
    // call follows in both cases.
    View root = inflater.inflate(R.layout.activity_market_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the 38 views by id under rootView, in field order, and returns a binding only
   * if all of them are found. findViewById searches rootView and all its descendants. rootView
   * itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityMarketDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives failure a single exit. Each failed lookup breaks out of it,
    // skipping the constructor call and falling through to the exception code below, while success
    // returns from inside it. id is declared outside the block so the code after it still knows
    // which lookup failed.
    missingId: {
      // id is set before each lookup, so on failure it holds the id that was not found. Lookups
      // stop at the first missing view, and later ids are never checked.
      id = R.id.alipayBalanceTv;
      TextView alipayBalanceTv = rootView.findViewById(id);
      if (alipayBalanceTv == null) {
        break missingId;
      }

      id = R.id.alipaySelIv;
      ImageView alipaySelIv = rootView.findViewById(id);
      if (alipaySelIv == null) {
        break missingId;
      }

      id = R.id.avgPirceKeyTv;
      TextView avgPirceKeyTv = rootView.findViewById(id);
      if (avgPirceKeyTv == null) {
        break missingId;
      }

      id = R.id.avgPirceValueTv;
      TextView avgPirceValueTv = rootView.findViewById(id);
      if (avgPirceValueTv == null) {
        break missingId;
      }

      id = R.id.balanceSelIv;
      ImageView balanceSelIv = rootView.findViewById(id);
      if (balanceSelIv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.ckjKeyTv;
      TextView ckjKeyTv = rootView.findViewById(id);
      if (ckjKeyTv == null) {
        break missingId;
      }

      id = R.id.ckjValueTv;
      TextView ckjValueTv = rootView.findViewById(id);
      if (ckjValueTv == null) {
        break missingId;
      }

      id = R.id.classKeyTv;
      TextView classKeyTv = rootView.findViewById(id);
      if (classKeyTv == null) {
        break missingId;
      }

      id = R.id.classValueTv;
      TextView classValueTv = rootView.findViewById(id);
      if (classValueTv == null) {
        break missingId;
      }

      id = R.id.closePayIv;
      ImageView closePayIv = rootView.findViewById(id);
      if (closePayIv == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.degreeTab;
      TabLayout degreeTab = rootView.findViewById(id);
      if (degreeTab == null) {
        break missingId;
      }

      id = R.id.grayLineView1;
      View grayLineView1 = rootView.findViewById(id);
      if (grayLineView1 == null) {
        break missingId;
      }

      // Example: if the layout lacks imgIv, the 14 lookups above succeed and id is left at
      // R.id.imgIv. The break then skips the remaining 23 lookups, and the exception message names
      // imgIv.
      id = R.id.imgIv;
      ImageView imgIv = rootView.findViewById(id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.mobiBalanceIv;
      ImageView mobiBalanceIv = rootView.findViewById(id);
      if (mobiBalanceIv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.needPayTv;
      TextView needPayTv = rootView.findViewById(id);
      if (needPayTv == null) {
        break missingId;
      }

      id = R.id.otherBalanceIv;
      ImageView otherBalanceIv = rootView.findViewById(id);
      if (otherBalanceIv == null) {
        break missingId;
      }

      id = R.id.payBottomCl;
      ConstraintLayout payBottomCl = rootView.findViewById(id);
      if (payBottomCl == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pingzhiKeyTv;
      TextView pingzhiKeyTv = rootView.findViewById(id);
      if (pingzhiKeyTv == null) {
        break missingId;
      }

      id = R.id.pingzhiValueTv;
      TextView pingzhiValueTv = rootView.findViewById(id);
      if (pingzhiValueTv == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      View placeHolderView = rootView.findViewById(id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = rootView.findViewById(id);
      if (protocolTv == null) {
        break missingId;
      }

      // The resource name here is title_bar_back while the field is titleBarBack, so an error for
      // this view shows the underscored name.
      id = R.id.title_bar_back;
      ImageView titleBarBack = rootView.findViewById(id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.titleTab;
      TabLayout titleTab = rootView.findViewById(id);
      if (titleTab == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.viewLine0;
      View viewLine0 = rootView.findViewById(id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.waiguanKeyTv;
      TextView waiguanKeyTv = rootView.findViewById(id);
      if (waiguanKeyTv == null) {
        break missingId;
      }

      id = R.id.waiguanValueTv;
      TextView waiguanValueTv = rootView.findViewById(id);
      if (waiguanValueTv == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // All 38 lookups succeeded. The cast needs the layout's top view to be a ConstraintLayout;
      // any other type throws ClassCastException here instead of the missing-view exception.
      return new ActivityMarketDetailBinding((ConstraintLayout) rootView, alipayBalanceTv,
          alipaySelIv, avgPirceKeyTv, avgPirceValueTv, balanceSelIv, balanceTv, ckjKeyTv, ckjValueTv,
          classKeyTv, classValueTv, closePayIv, collectIv, degreeTab, grayLineView1, imgIv, loading,
          logoIv, mobiBalanceIv, moreIv, nameTv, needPayTv, otherBalanceIv, payBottomCl, payBtn,
          pingzhiKeyTv, pingzhiValueTv, placeHolderView, protocolTv, titleBarBack, titleTab, topIv,
          viewLine0, viewLine1, viewLine2, viewpager, waiguanKeyTv, waiguanValueTv, yuanTv);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name, so the message names the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
