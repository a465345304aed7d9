package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

/**
 * Holds the views of activity_forget_password after one lookup each. Every public field is
 * non-null, because bind either finds all six views or throws.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearPwdIv;

  @NonNull
  public final ImageView clearPwdIv2;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearPwdIv, @NonNull ImageView clearPwdIv2, @NonNull ProgressBar loading,
      @NonNull Button nextBtn, @NonNull EditText password, @NonNull EditText password2) {
    this.rootView = rootView;
    this.clearPwdIv = clearPwdIv;
    this.clearPwdIv2 = clearPwdIv2;
    this.loading = loading;
    this.nextBtn = nextBtn;
    this.password = password;
    this.password2 = password2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order, so when several are missing the error names only the first.
   * rootView must itself be a ConstraintLayout.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clearPwdIv;
      ImageView clearPwdIv = rootView.findViewById(id);
      if (clearPwdIv == null) {
        break missingId;
      }

      id = R.id.clearPwdIv2;
      ImageView clearPwdIv2 = rootView.findViewById(id);
      if (clearPwdIv2 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password2;
      EditText password2 = rootView.findViewById(id);
      if (password2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, clearPwdIv,
          clearPwdIv2, loading, nextBtn, password, password2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
