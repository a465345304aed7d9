/*
 * Gives typed access to the six child views of the dialog_tips layout. These are four TextViews, a
 * plain line view and a close ImageView. The inflate methods produce the view tree and hand its
 * root to bind. bind checks each id in turn and either builds the binding or throws a
 * NullPointerException naming the first missing one.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvKnow;

  /**
   * Reached only from bind once all six lookups have returned non-null views.
   */
  private DialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull View lineView, @NonNull TextView tips, @NonNull TextView titleTv,
      @NonNull ImageView tvClose, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.lineView = lineView;
    this.tips = tips;
    this.titleTv = titleTv;
    this.tvClose = tvClose;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree unattached, so the caller must place getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires instead of
    // the parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentTv;
      // An id found on a view that is not a TextView throws ClassCastException at this assignment,
      // not the missing-view error.
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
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

      id = R.id.tvKnow;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogTipsBinding((ConstraintLayout) rootView, contentTv, lineView, tips, titleTv,
          tvClose, tvKnow);
    }
    // Reached only through a break. If contentTv is missing, no other lookup runs and the message
    // names R.id.contentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
