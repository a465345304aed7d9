/*
 * Gives typed, non-null access to the views of the dialog_type_sms_code layout. The inflate
 * methods build the view tree and pass its root to bind. bind resolves fifteen ids in a fixed
 * order, and the private constructor stores them. Besides the root, the tree holds a second
 * ConstraintLayout, smsCl, along with the EditText smsEt, TextViews, plain views and two
 * ImageViews. If any id is absent, no binding is produced and a NullPointerException names the
 * first missing one. Every id and view type used here must stay in the layout.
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
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class DialogTypeSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final ImageView safeIv;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final ConstraintLayout smsCl;

  @NonNull
  public final EditText smsEt;

  @NonNull
  public final View smsLine2View;

  @NonNull
  public final View smsLineView;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView tvClose;

  /**
   * The only constructor, called from bind once all fifteen views have been found, so every public
   * field is non-null.
   */
  private DialogTypeSmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView contentTv, @NonNull TextView countdownTv,
      @NonNull View lineView, @NonNull View lineView2, @NonNull ImageView safeIv,
      @NonNull TextView sendSmsTv, @NonNull ConstraintLayout smsCl, @NonNull EditText smsEt,
      @NonNull View smsLine2View, @NonNull View smsLineView, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull TextView titleTv, @NonNull ImageView tvClose) {
    // The root is kept private and exposed through getRoot, while the child views are public final
    // fields.
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.countdownTv = countdownTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.safeIv = safeIv;
    this.sendSmsTv = sendSmsTv;
    this.smsCl = smsCl;
    this.smsEt = smsEt;
    this.smsLine2View = smsLine2View;
    this.smsLineView = smsLineView;
    this.sureTv = sureTv;
    this.tips = tips;
    this.titleTv = titleTv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, not smsCl. Both are ConstraintLayouts, but only this one is the top
    // of the inflated tree.
    return rootView;
  }

  @NonNull
  public static DialogTypeSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself rather than the parent,
    // so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_type_sms_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeSmsCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      // The found view is cast to TextView on assignment, so a view of a different type with this
      // id throws ClassCastException here rather than breaking to the error.
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.countdownTv;
      TextView countdownTv = rootView.findViewById(id);
      if (countdownTv == null) {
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

      id = R.id.safeIv;
      // This is one of two ImageView lookups, along with tvClose. The declared type decides the
      // cast applied on assignment.
      ImageView safeIv = rootView.findViewById(id);
      if (safeIv == null) {
        break missingId;
      }

      id = R.id.sendSmsTv;
      TextView sendSmsTv = rootView.findViewById(id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.smsCl;
      // smsCl is looked up like any other child. findViewById searches every descendant of the
      // root, so views are found whatever container they sit in.
      ConstraintLayout smsCl = rootView.findViewById(id);
      if (smsCl == null) {
        break missingId;
      }

      id = R.id.smsEt;
      EditText smsEt = rootView.findViewById(id);
      if (smsEt == null) {
        break missingId;
      }

      id = R.id.smsLine2View;
      View smsLine2View = rootView.findViewById(id);
      if (smsLine2View == null) {
        break missingId;
      }

      id = R.id.smsLineView;
      // smsLine2View is checked before smsLineView, so if both are missing the message names
      // R.id.smsLine2View.
      View smsLineView = rootView.findViewById(id);
      if (smsLineView == null) {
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

      // The cast applies to the root only and needs it to be a ConstraintLayout. smsCl was already
      // typed by its own lookup.
      return new DialogTypeSmsCodeBinding((ConstraintLayout) rootView, cancelTv, contentTv,
          countdownTv, lineView, lineView2, safeIv, sendSmsTv, smsCl, smsEt, smsLine2View,
          smsLineView, sureTv, tips, titleTv, tvClose);
    }
    // Only a break reaches here, so id is the first null lookup. If all views but tvClose are
    // found, fourteen lookups succeed and the message names R.id.tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
