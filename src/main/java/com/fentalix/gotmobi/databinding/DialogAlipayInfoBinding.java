/*
 * Binds the dialog_alipay_info layout, whose two EditTexts, three TextViews and one ImageView
 * become final fields of a single object rooted at a ConstraintLayout. Inflating goes through
 * bind, which looks up the six ids in a fixed order. It returns a binding only when all six are
 * found, and otherwise throws, naming the first id it did not find.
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

public final class DialogAlipayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountEt and nameEt are the binding's two editable fields; the rest are TextView or
   * ImageView.
   */
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  private DialogAlipayInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountEt,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull EditText nameEt,
      @NonNull TextView sureTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.nameEt = nameEt;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlipayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach the root, then adds it to parent only when
   * attachToParent is true; a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static DialogAlipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alipay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlipayInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Lookup order is accountEt, cancelTv, closeIv, nameEt, sureTv, titleTv. If closeIv and
    // titleTv are both missing, the exception names closeIv.
    missingId: {
      id = R.id.accountEt;
      EditText accountEt = rootView.findViewById(id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogAlipayInfoBinding((ConstraintLayout) rootView, accountEt, cancelTv, closeIv,
          nameEt, sureTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
