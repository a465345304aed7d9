/*
 * Binds the dialog_pay_tips_zj layout to four final view fields. inflate passes the new root to
 * bind, and bind can also be used directly. bind looks up tips, tvClose, tvKnow and view in that
 * order and builds the binding only when all four are found; otherwise it throws.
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

public final class DialogPayTipsZjBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final View view;

  /**
   * Private; bind creates the only instances.
   */
  private DialogPayTipsZjBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tips,
      @NonNull ImageView tvClose, @NonNull TextView tvKnow, @NonNull View view) {
    this.rootView = rootView;
    this.tips = tips;
    this.tvClose = tvClose;
    this.tvKnow = tvKnow;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTipsZjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and no attaching is done; the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTipsZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_pay_tips_zj, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTipsZjBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the exception names the first missing id.
    int id;
    missingId: {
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

      id = R.id.tvKnow;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogPayTipsZjBinding((ConstraintLayout) rootView, tips, tvClose, tvKnow, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
