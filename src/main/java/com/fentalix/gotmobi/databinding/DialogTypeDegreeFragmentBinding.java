/*
 * Gives typed, non-null access to the views of the dialog_type_degree_fragment layout. These are
 * two EditTexts, maxEt and minEt, along with TextViews, plain views and a close ImageView. Both
 * inflate methods end in bind, which resolves nine ids in a fixed order. It stops at the first one
 * that is absent and throws a NullPointerException naming that id. The fields are final and set
 * once in the private constructor, so a binding always refers to the views of the one tree it was
 * created from.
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

public final class DialogTypeDegreeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final EditText maxEt;

  @NonNull
  public final EditText minEt;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tvClose;

  /**
   * Called only by bind after all nine lookups succeed, which keeps every public field non-null.
   */
  private DialogTypeDegreeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView cancelTv, @NonNull View lineView, @NonNull View lineView2,
      @NonNull EditText maxEt, @NonNull EditText minEt, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cancelTv = cancelTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.maxEt = maxEt;
    this.minEt = minEt;
    this.sureTv = sureTv;
    this.tips = tips;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root of the bound tree, the ConstraintLayout cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogTypeDegreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeDegreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, so it returns the inflated root and
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.dialog_type_degree_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeDegreeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgView;
      // bgView is the first lookup and is typed as plain View, so any view with this id is
      // accepted. If it is missing, no other id is checked.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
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

      id = R.id.maxEt;
      // The EditText type is enforced by a cast on assignment. A different view type with this id
      // throws ClassCastException.
      EditText maxEt = rootView.findViewById(id);
      if (maxEt == null) {
        break missingId;
      }

      id = R.id.minEt;
      EditText minEt = rootView.findViewById(id);
      if (minEt == null) {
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

      // Requires the layout's root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new DialogTypeDegreeFragmentBinding((ConstraintLayout) rootView, bgView, cancelTv,
          lineView, lineView2, maxEt, minEt, sureTv, tips, tvClose);
    }
    // id is the first id whose lookup returned null. For example, if maxEt is missing, the five
    // ids checked before it were found and the message names R.id.maxEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
