/*
 * Gives typed, non-null access to the views of the dialog_set_offline_time layout. The inflate
 * methods build the view tree and pass its root to bind. bind finds eight child views by id and
 * hands them to the private constructor. Because bind is the only way to reach the constructor,
 * every public field holds a view that was found under that root. If a lookup fails, no binding is
 * returned and a NullPointerException names the first id that was not found.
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

public final class DialogSetOfflineTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText hourEt;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final EditText minEt;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tvClose;

  private DialogSetOfflineTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull EditText hourEt, @NonNull View lineView,
      @NonNull View lineView2, @NonNull EditText minEt, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.hourEt = hourEt;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.minEt = minEt;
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
  public static DialogSetOfflineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view unattached, and LayoutInflater then does not resolve the
    // root's XML layout parameters against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetOfflineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters, but it returns the
    // inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_set_offline_time, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetOfflineTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      // The generic result is cast to TextView on assignment, so a view with this id but of
      // another type throws ClassCastException here instead of breaking to the error below.
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.hourEt;
      EditText hourEt = rootView.findViewById(id);
      if (hourEt == null) {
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

      // This cast needs the layout's root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new DialogSetOfflineTimeBinding((ConstraintLayout) rootView, cancelTv, hourEt,
          lineView, lineView2, minEt, sureTv, tips, tvClose);
    }
    // Only a break reaches this line, so id is the first lookup that returned null. For example,
    // if cancelTv is found but hourEt is not, id is R.id.hourEt and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
