/*
 * Binds the dialog_email_fragment layout, whose three TextViews, one EditText, two plain Views and
 * one ImageView become final fields of one object rooted at a ConstraintLayout. Callers inflate
 * through either overload or pass an existing tree to bind. bind checks the seven ids in a fixed
 * order and calls the private constructor only when every one is found, so a built binding has no
 * null field.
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

public final class DialogEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * The only editable field in this binding.
   */
  @NonNull
  public final EditText emailEt;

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

  /**
   * Typed as ImageView, so the element under R.id.tvClose must be an ImageView or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  private DialogEmailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull EditText emailEt, @NonNull View lineView,
      @NonNull View lineView2, @NonNull TextView sureTv, @NonNull TextView tips,
      @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.emailEt = emailEt;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.sureTv = sureTv;
    this.tips = tips;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the root is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static DialogEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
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

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogEmailFragmentBinding((ConstraintLayout) rootView, cancelTv, emailEt,
          lineView, lineView2, sureTv, tips, tvClose);
    }
    // id still holds the id whose lookup returned null. If emailEt is missing, the message names
    // emailEt, whatever the state of the ids checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
