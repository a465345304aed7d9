/*
 * Wraps the dialog_guid_fragment layout in a binding that holds seven child views as final fields.
 * inflate creates the view tree and hands its root to bind, and bind may also be called on a root
 * inflated elsewhere. bind looks up each id in turn and throws at the first absent view, so the
 * constructor runs only with every view present.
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

public final class DialogGuidFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView tvClose;

  /**
   * Private; bind is the single caller, and only after all seven lookups succeed.
   */
  private DialogGuidFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView contentTv, @NonNull View lineView, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull TextView titleTv, @NonNull ImageView tvClose) {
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

  /**
   * The one-argument form passes no parent and never attaches the root.
   */
  @NonNull
  public static DialogGuidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the layout's root, which bind
    // requires; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_guid_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it identifies exactly the view that was not
    // found.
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
      // The assignment casts the result, so an id attached to a non-ImageView throws
      // ClassCastException.
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // All seven views were found; this cast still throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new DialogGuidFragmentBinding((ConstraintLayout) rootView, cancelTv, contentTv,
          lineView, sureTv, tips, titleTv, tvClose);
    }
    // The numeric id is mapped to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
