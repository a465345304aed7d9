/*
 * Gives typed, non-null access to the views of the dialog_type_describe_fragment layout. These are
 * one EditText, descEt, four TextViews, two plain views and a close ImageView. The inflate methods
 * build the tree and call bind. bind checks eight ids in order and builds the binding only when
 * all of them are found. Any renamed or removed id in the layout makes bind throw a
 * NullPointerException that names that id.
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

public final class DialogTypeDescribeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText descEt;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tvClose;

  /**
   * Only bind calls this constructor, and only after every one of the eight lookups returned
   * non-null.
   */
  private DialogTypeDescribeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull EditText descEt, @NonNull View lineView,
      @NonNull View lineView2, @NonNull TextView sizeTv, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.descEt = descEt;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.sizeTv = sizeTv;
    this.sureTv = sureTv;
    this.tips = tips;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root passed to bind, cast there to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogTypeDescribeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so it is not attached and the root's XML layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeDescribeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_type_describe_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeDescribeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.descEt;
      // The view found for this id is cast to EditText on assignment, so a view of another type
      // fails here with ClassCastException.
      EditText descEt = rootView.findViewById(id);
      if (descEt == null) {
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

      id = R.id.sizeTv;
      // findViewById searches all descendants of the root, so sizeTv is found at any depth, and
      // the first match wins if the id repeats.
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogTypeDescribeFragmentBinding((ConstraintLayout) rootView, cancelTv, descEt,
          lineView, lineView2, sizeTv, sureTv, tips, tvClose);
    }
    // Reached only by a break, so id is the failed lookup. If cancelTv is found but descEt is not,
    // the message names R.id.descEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
