/*
 * Binds the dialog_fragment_refund layout to eleven typed, final view fields. Callers go through
 * inflate, which calls bind, or call bind on an existing root. bind looks up each required id in a
 * fixed order and stops at the first one it cannot find. The private constructor runs only after
 * every lookup succeeds, so any instance a caller holds has all fields set.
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

public final class DialogFragmentRefundBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alipayCbIv;

  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView unionCbIv;

  @NonNull
  public final TextView unionDetailIv;

  @NonNull
  public final ImageView unionIv;

  /**
   * Only bind calls this constructor, after its null checks have passed.
   */
  private DialogFragmentRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alipayCbIv, @NonNull ImageView alipayIv, @NonNull TextView cancelTv,
      @NonNull View lineView, @NonNull View lineView2, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull ImageView tvClose, @NonNull ImageView unionCbIv,
      @NonNull TextView unionDetailIv, @NonNull ImageView unionIv) {
    this.rootView = rootView;
    this.alipayCbIv = alipayCbIv;
    this.alipayIv = alipayIv;
    this.cancelTv = cancelTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.sureTv = sureTv;
    this.tips = tips;
    this.tvClose = tvClose;
    this.unionCbIv = unionCbIv;
    this.unionDetailIv = unionDetailIv;
    this.unionIv = unionIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutParams from the layout's root attributes are not created, and the caller
   * is responsible for adding the root to a hierarchy.
   */
  @NonNull
  public static DialogFragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes LayoutParams at this point; attaching is left to the
    // addView below so that root stays the inflated layout itself.
    View root = inflater.inflate(R.layout.dialog_fragment_refund, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRefundBinding bind(@NonNull View rootView) {
    // The last assigned id is the one that failed, because each lookup sets id just before calling
    // findViewById.
    int id;
    missingId: {
      id = R.id.alipayCbIv;
      // Typed by assignment: a view with this id of the wrong class fails with ClassCastException
      // rather than by the null check.
      ImageView alipayCbIv = rootView.findViewById(id);
      if (alipayCbIv == null) {
        break missingId;
      }

      id = R.id.alipayIv;
      ImageView alipayIv = rootView.findViewById(id);
      if (alipayIv == null) {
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

      id = R.id.unionCbIv;
      ImageView unionCbIv = rootView.findViewById(id);
      if (unionCbIv == null) {
        break missingId;
      }

      id = R.id.unionDetailIv;
      TextView unionDetailIv = rootView.findViewById(id);
      if (unionDetailIv == null) {
        break missingId;
      }

      id = R.id.unionIv;
      ImageView unionIv = rootView.findViewById(id);
      if (unionIv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new DialogFragmentRefundBinding((ConstraintLayout) rootView, alipayCbIv, alipayIv,
          cancelTv, lineView, lineView2, sureTv, tips, tvClose, unionCbIv, unionDetailIv, unionIv);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
