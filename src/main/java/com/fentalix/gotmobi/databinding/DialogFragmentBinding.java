/*
 * Binds the dialog_fragment layout, whose five TextViews, two plain Views and one ImageView become
 * final fields of one object rooted at a ConstraintLayout. It uses the same ids and view types as
 * DialogAgreementFragmentBinding, plus lineView2. Either inflate overload passes the new root to
 * bind. bind checks the eight ids in a fixed order and builds the binding only when all are found,
 * otherwise it throws, naming the first id missing.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class DialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  /**
   * lineView and lineView2 are looked up as plain View, so any view class under their ids is
   * accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as ImageView, so the element under R.id.tvClose must be an ImageView or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final ImageView tvClose;

  private DialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView contentTv, @NonNull View lineView, @NonNull View lineView2,
      @NonNull TextView sureTv, @NonNull TextView tips, @NonNull TextView titleTv,
      @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.sureTv = sureTv;
    this.tips = tips;
    this.titleTv = titleTv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root to parent only when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Lookup order is cancelTv, contentTv, lineView, lineView2, sureTv, tips, titleTv, tvClose. If
    // lineView2 and tvClose are both absent, only lineView2 is reported.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogFragmentBinding((ConstraintLayout) rootView, cancelTv, contentTv, lineView,
          lineView2, sureTv, tips, titleTv, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
