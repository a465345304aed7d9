/*
 * Binds the views of the activity_want2buy layout, including two AppCompatEditText inputs, a
 * Button and the app's TitleBar, to final typed fields. Both inflate methods build the tree and
 * then call bind. bind looks up sixteen children by id in a fixed order and builds the object only
 * if every one is present. Otherwise it stops at the first missing view and throws with that
 * view's resource name.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityWant2buyBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; every public field below is a descendant found
   * under it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btmView;

  @NonNull
  public final AppCompatEditText countEt;

  @NonNull
  public final TextView countTitleTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView minAmountTv;

  @NonNull
  public final TextView minTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView needPayTitleTv;

  @NonNull
  public final TextView needPayTv;

  @NonNull
  public final AppCompatEditText priceEt;

  @NonNull
  public final TextView priceTitleTv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Private, so an instance always comes from bind with all sixteen child references already
   * checked as non-null.
   */
  private ActivityWant2buyBinding(@NonNull ConstraintLayout rootView, @NonNull View btmView,
      @NonNull AppCompatEditText countEt, @NonNull TextView countTitleTv, @NonNull ImageView iv,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView minAmountTv,
      @NonNull TextView minTitleTv, @NonNull TextView nameTv, @NonNull TextView needPayTitleTv,
      @NonNull TextView needPayTv, @NonNull AppCompatEditText priceEt, @NonNull TextView priceTitleTv,
      @NonNull Button sureBtn, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.btmView = btmView;
    this.countEt = countEt;
    this.countTitleTv = countTitleTv;
    this.iv = iv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.minAmountTv = minAmountTv;
    this.minTitleTv = minTitleTv;
    this.nameTv = nameTv;
    this.needPayTitleTv = needPayTitleTv;
    this.needPayTv = needPayTv;
    this.priceEt = priceEt;
    this.priceTitleTv = priceTitleTv;
    this.sureBtn = sureBtn;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityWant2buyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container, so
    // the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWant2buyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view;
    // LayoutInflater would return the parent instead if it attached. The parent only contributes
    // layout params here.
    View root = inflater.inflate(R.layout.activity_want2buy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWant2buyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first id not found. If
    // countEt is absent, btmView has already been found and the remaining fourteen are skipped.
    missingId: {
      id = R.id.btmView;
      View btmView = rootView.findViewById(id);
      if (btmView == null) {
        break missingId;
      }

      id = R.id.countEt;
      // The findViewById result is cast to the declared type. A view that has this id but belongs
      // to another class fails with ClassCastException instead of the missing-view exception
      // below.
      AppCompatEditText countEt = rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countTitleTv;
      TextView countTitleTv = rootView.findViewById(id);
      if (countTitleTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.minAmountTv;
      TextView minAmountTv = rootView.findViewById(id);
      if (minAmountTv == null) {
        break missingId;
      }

      id = R.id.minTitleTv;
      TextView minTitleTv = rootView.findViewById(id);
      if (minTitleTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.needPayTitleTv;
      TextView needPayTitleTv = rootView.findViewById(id);
      if (needPayTitleTv == null) {
        break missingId;
      }

      id = R.id.needPayTv;
      TextView needPayTv = rootView.findViewById(id);
      if (needPayTv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      AppCompatEditText priceEt = rootView.findViewById(id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.priceTitleTv;
      TextView priceTitleTv = rootView.findViewById(id);
      if (priceTitleTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityWant2buyBinding((ConstraintLayout) rootView, btmView, countEt,
          countTitleTv, iv, line1, line2, line3, minAmountTv, minTitleTv, nameTv, needPayTitleTv,
          needPayTv, priceEt, priceTitleTv, sureBtn, titlebar);
    }
    // Converts the failing numeric id into its package:id/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
