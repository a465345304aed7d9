/*
 * Holds typed references to the views of the activity_wallet layout so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from the layout and pass its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. It finds each
 * required child by id and hands them all to the private constructor. Every public view field is
 * final and set once, so the references stay tied to the tree they came from. A missing child
 * makes bind throw rather than return a partly filled object.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The root of the tree is kept private and handed out only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView lockTitleTv;

  @NonNull
  public final TextView lockTv;

  @NonNull
  public final View marginView;

  @NonNull
  public final View marginView2;

  @NonNull
  public final View marginView3;

  @NonNull
  public final TextView mobiBalanceTitleTv;

  @NonNull
  public final TextView mobiBalanceTv;

  @NonNull
  public final LinearLayout mobiLinear;

  @NonNull
  public final TextView mobiTitleTv;

  @NonNull
  public final TextView mobiTv;

  @NonNull
  public final TextView otherBalanceTitleTv;

  @NonNull
  public final TextView otherBalanceTv;

  @NonNull
  public final LinearLayout rechargeLienar;

  @NonNull
  public final LinearLayout recordLinear;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final LinearLayout withdrawLinear;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only copies them.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading,
      @NonNull TextView lockTitleTv, @NonNull TextView lockTv, @NonNull View marginView,
      @NonNull View marginView2, @NonNull View marginView3, @NonNull TextView mobiBalanceTitleTv,
      @NonNull TextView mobiBalanceTv, @NonNull LinearLayout mobiLinear,
      @NonNull TextView mobiTitleTv, @NonNull TextView mobiTv, @NonNull TextView otherBalanceTitleTv,
      @NonNull TextView otherBalanceTv, @NonNull LinearLayout rechargeLienar,
      @NonNull LinearLayout recordLinear, @NonNull TextView titleTv,
      @NonNull Guideline topGuideline, @NonNull ImageView topIv,
      @NonNull LinearLayout withdrawLinear) {
    this.rootView = rootView;
    this.loading = loading;
    this.lockTitleTv = lockTitleTv;
    this.lockTv = lockTv;
    this.marginView = marginView;
    this.marginView2 = marginView2;
    this.marginView3 = marginView3;
    this.mobiBalanceTitleTv = mobiBalanceTitleTv;
    this.mobiBalanceTv = mobiBalanceTv;
    this.mobiLinear = mobiLinear;
    this.mobiTitleTv = mobiTitleTv;
    this.mobiTv = mobiTv;
    this.otherBalanceTitleTv = otherBalanceTitleTv;
    this.otherBalanceTv = otherBalanceTv;
    this.rechargeLienar = rechargeLienar;
    this.recordLinear = recordLinear;
    this.titleTv = titleTv;
    this.topGuideline = topGuideline;
    this.topIv = topIv;
    this.withdrawLinear = withdrawLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind received, already cast to ConstraintLayout there, so it is
    // the top of the tree that all the public fields live in.
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. LayoutInflater
    // returns the parent instead of the inflated view when it attaches, so attaching separately
    // below keeps root as the layout's own top view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before calling findViewById, so after a break id names exactly the view
    // that failed. Lookups run in a fixed order and stop at the first miss. For example, a tree
    // lacking lockTv breaks after loading and lockTitleTv were found, and the views after it are
    // never checked.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lockTitleTv;
      TextView lockTitleTv = rootView.findViewById(id);
      if (lockTitleTv == null) {
        break missingId;
      }

      id = R.id.lockTv;
      TextView lockTv = rootView.findViewById(id);
      if (lockTv == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = rootView.findViewById(id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.marginView2;
      View marginView2 = rootView.findViewById(id);
      if (marginView2 == null) {
        break missingId;
      }

      id = R.id.marginView3;
      View marginView3 = rootView.findViewById(id);
      if (marginView3 == null) {
        break missingId;
      }

      id = R.id.mobiBalanceTitleTv;
      TextView mobiBalanceTitleTv = rootView.findViewById(id);
      if (mobiBalanceTitleTv == null) {
        break missingId;
      }

      id = R.id.mobiBalanceTv;
      TextView mobiBalanceTv = rootView.findViewById(id);
      if (mobiBalanceTv == null) {
        break missingId;
      }

      id = R.id.mobiLinear;
      LinearLayout mobiLinear = rootView.findViewById(id);
      if (mobiLinear == null) {
        break missingId;
      }

      id = R.id.mobiTitleTv;
      TextView mobiTitleTv = rootView.findViewById(id);
      if (mobiTitleTv == null) {
        break missingId;
      }

      id = R.id.mobiTv;
      TextView mobiTv = rootView.findViewById(id);
      if (mobiTv == null) {
        break missingId;
      }

      id = R.id.otherBalanceTitleTv;
      TextView otherBalanceTitleTv = rootView.findViewById(id);
      if (otherBalanceTitleTv == null) {
        break missingId;
      }

      id = R.id.otherBalanceTv;
      TextView otherBalanceTv = rootView.findViewById(id);
      if (otherBalanceTv == null) {
        break missingId;
      }

      id = R.id.rechargeLienar;
      LinearLayout rechargeLienar = rootView.findViewById(id);
      if (rechargeLienar == null) {
        break missingId;
      }

      id = R.id.recordLinear;
      LinearLayout recordLinear = rootView.findViewById(id);
      if (recordLinear == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.withdrawLinear;
      LinearLayout withdrawLinear = rootView.findViewById(id);
      if (withdrawLinear == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for instance when bind is handed the root of a
      // different layout.
      return new ActivityWalletBinding((ConstraintLayout) rootView, loading, lockTitleTv, lockTv,
          marginView, marginView2, marginView3, mobiBalanceTitleTv, mobiBalanceTv, mobiLinear,
          mobiTitleTv, mobiTv, otherBalanceTitleTv, otherBalanceTv, rechargeLienar, recordLinear,
          titleTv, topGuideline, topIv, withdrawLinear);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message points to the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is cached on failure, so calling bind again on a corrected tree repeats every lookup
    // from the start.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
