/*
 * Binds the dialog_pay_tips_zs layout to four final view fields. The ids and field types are the
 * same as in DialogPayTipsZjBinding, but the layout is different. inflate passes the new root to
 * bind, which checks all four ids in order and throws at the first missing one. Otherwise, bind
 * returns a fully populated instance.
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

public final class DialogPayTipsZsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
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
   * Only bind calls this, after all four views are found.
   */
  private DialogPayTipsZsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tips,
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
  public static DialogPayTipsZsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the returned root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTipsZsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root for bind, with the parent
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pay_tips_zs, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTipsZsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPayTipsZsBinding((ConstraintLayout) rootView, tips, tvClose, tvKnow, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
