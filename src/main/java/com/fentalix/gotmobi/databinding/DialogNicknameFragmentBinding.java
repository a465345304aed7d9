/*
 * Exposes the views of the dialog_nickname_fragment layout through eight typed final fields,
 * including an EditText for text input. Callers reach an instance only through the inflate
 * overloads or bind. inflate creates the tree and passes its root to bind. bind checks each
 * required id in order and constructs the binding only when all are present; otherwise it throws
 * and names the first missing id.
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

public final class DialogNicknameFragmentBinding implements ViewBinding {
  /**
   * Private root, typed as ConstraintLayout and returned by getRoot.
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
  public final View lineView2;

  /**
   * An EditText rather than a TextView; bind's assignment casts to EditText, so a plain TextView
   * with this id throws ClassCastException.
   */
  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tvClose;

  /**
   * Called only from bind, so all arguments are already checked for null.
   */
  private DialogNicknameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView contentTv, @NonNull View lineView,
      @NonNull View lineView2, @NonNull EditText nicknameEt, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.nicknameEt = nicknameEt;
    this.sureTv = sureTv;
    this.tips = tips;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached; the caller adds the returned root where needed.
   */
  @NonNull
  public static DialogNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes LayoutParams, and the return value
    // stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_nickname_fragment, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id that was not found.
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

      id = R.id.lineView2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.nicknameEt;
      EditText nicknameEt = rootView.findViewById(id);
      if (nicknameEt == null) {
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
      return new DialogNicknameFragmentBinding((ConstraintLayout) rootView, cancelTv, contentTv,
          lineView, lineView2, nicknameEt, sureTv, tips, tvClose);
    }
    // Converts the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
