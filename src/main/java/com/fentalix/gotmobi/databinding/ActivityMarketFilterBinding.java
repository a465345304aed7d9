/*
 * Holds typed references to the eight child views of the activity_market_filter layout, among them
 * a VerticalTabLayout from the q.rorbin.verticaltablayout library. inflate builds the tree from
 * the layout resource and hands it to bind. bind finds each view by id and only then calls the
 * private constructor, so every field is non-null on any instance. getRoot returns the top
 * ConstraintLayout.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public final class ActivityMarketFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomWhiteView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView filterTitleTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView selFilterTv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final VerticalTabLayout vt;

  private ActivityMarketFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomWhiteView, @NonNull Button clearBtn, @NonNull ImageView closeIv,
      @NonNull TextView filterTitleTv, @NonNull FrameLayout fl, @NonNull TextView selFilterTv,
      @NonNull Button sureBtn, @NonNull VerticalTabLayout vt) {
    this.rootView = rootView;
    this.bottomWhiteView = bottomWhiteView;
    this.clearBtn = clearBtn;
    this.closeIv = closeIv;
    this.filterTitleTv = filterTitleTv;
    this.fl = fl;
    this.selFilterTv = selFilterTv;
    this.sureBtn = sureBtn;
    this.vt = vt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from parent. parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_market_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the exception code, with id still holding the
    // id that failed. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.bottomWhiteView;
      View bottomWhiteView = rootView.findViewById(id);
      if (bottomWhiteView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.filterTitleTv;
      TextView filterTitleTv = rootView.findViewById(id);
      if (filterTitleTv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.selFilterTv;
      TextView selFilterTv = rootView.findViewById(id);
      if (selFilterTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // Example: if only vt is missing, the seven lookups above succeed, id stays at R.id.vt, and
      // the exception names vt; no binding is created.
      id = R.id.vt;
      VerticalTabLayout vt = rootView.findViewById(id);
      if (vt == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityMarketFilterBinding((ConstraintLayout) rootView, bottomWhiteView, clearBtn,
          closeIv, filterTitleTv, fl, selFilterTv, sureBtn, vt);
    }
    // Reached only through a break; the full resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
