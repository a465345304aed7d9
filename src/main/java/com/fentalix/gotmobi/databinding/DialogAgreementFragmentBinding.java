/*
 * Binds the dialog_agreement_fragment layout, whose five TextViews, one plain View and one
 * ImageView become final fields of a single object rooted at a ConstraintLayout. Callers either
 * inflate through one of the overloads or pass an existing tree to bind. bind checks the seven ids
 * in a fixed order, and the private constructor runs only when every one of them is found, so no
 * field of a built binding is null.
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

public final class DialogAgreementFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Looked up as a plain View, so any view class under R.id.lineView is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as ImageView, unlike the TextView fields, so the element under R.id.tvClose must be an
   * ImageView or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final ImageView tvClose;

  private DialogAgreementFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView contentTv, @NonNull View lineView,
      @NonNull TextView sureTv, @NonNull TextView tips, @NonNull TextView titleTv,
      @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.lineView = lineView;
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
  public static DialogAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added through
   * parent.addView after inflation and not by the inflater.
   */
  @NonNull
  public static DialogAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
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

      return new DialogAgreementFragmentBinding((ConstraintLayout) rootView, cancelTv, contentTv,
          lineView, sureTv, tips, titleTv, tvClose);
    }
    // Reached only through a break, with id holding the first id not found. For example, if sureTv
    // is absent, the message names sureTv even when tips and titleTv are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
