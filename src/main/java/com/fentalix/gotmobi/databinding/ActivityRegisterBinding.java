/*
 * Wraps the view tree of R.layout.activity_register and exposes sixteen of its child views as
 * typed public fields. Callers get an instance in one of two ways. inflate builds the tree from
 * the layout resource and passes it on to bind. bind can also be called directly on a tree that
 * already exists. Within the class, bind is the only caller of the private constructor, and it
 * resolves every child before calling it, so a returned instance never holds a null field. getRoot
 * hands back the top ConstraintLayout.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearInvitationIv;

  @NonNull
  public final ImageView clearPwdIv;

  @NonNull
  public final ImageView clearPwdIv2;

  @NonNull
  public final EditText invitation;

  @NonNull
  public final TextView invitationCodeTv;

  @NonNull
  public final View invitationLineView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final ImageView lockIv2;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  @NonNull
  public final View pwdLineView;

  @NonNull
  public final View pwdLineView2;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView typePwdHintTv;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView clearInvitationIv, @NonNull ImageView clearPwdIv,
      @NonNull ImageView clearPwdIv2, @NonNull EditText invitation,
      @NonNull TextView invitationCodeTv, @NonNull View invitationLineView,
      @NonNull ProgressBar loading, @NonNull ImageView lockIv, @NonNull ImageView lockIv2,
      @NonNull EditText password, @NonNull EditText password2, @NonNull View pwdLineView,
      @NonNull View pwdLineView2, @NonNull Button registerBtn, @NonNull TextView typePwdHintTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearInvitationIv = clearInvitationIv;
    this.clearPwdIv = clearPwdIv;
    this.clearPwdIv2 = clearPwdIv2;
    this.invitation = invitation;
    this.invitationCodeTv = invitationCodeTv;
    this.invitationLineView = invitationLineView;
    this.loading = loading;
    this.lockIv = lockIv;
    this.lockIv2 = lockIv2;
    this.password = password;
    this.password2 = password2;
    this.pwdLineView = pwdLineView;
    this.pwdLineView2 = pwdLineView2;
    this.registerBtn = registerBtn;
    this.typePwdHintTv = typePwdHintTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not added anywhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. With attachToRoot true, inflate would return parent instead
    // of the layout's root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one made by inflate. For example, if the tree contains backIv but
   * not clearInvitationIv, the block is left with id set to R.id.clearInvitationIv, and the
   * exception names that resource.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clearInvitationIv;
      ImageView clearInvitationIv = rootView.findViewById(id);
      if (clearInvitationIv == null) {
        break missingId;
      }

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

      id = R.id.invitation;
      EditText invitation = rootView.findViewById(id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitationCodeTv;
      TextView invitationCodeTv = rootView.findViewById(id);
      if (invitationCodeTv == null) {
        break missingId;
      }

      id = R.id.invitationLineView;
      View invitationLineView = rootView.findViewById(id);
      if (invitationLineView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIv = rootView.findViewById(id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.lockIv2;
      ImageView lockIv2 = rootView.findViewById(id);
      if (lockIv2 == null) {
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

      id = R.id.pwdLineView;
      View pwdLineView = rootView.findViewById(id);
      if (pwdLineView == null) {
        break missingId;
      }

      id = R.id.pwdLineView2;
      View pwdLineView2 = rootView.findViewById(id);
      if (pwdLineView2 == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.typePwdHintTv;
      TextView typePwdHintTv = rootView.findViewById(id);
      if (typePwdHintTv == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; another root type throws
      // ClassCastException here even when all sixteen children were found.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, backIv, clearInvitationIv,
          clearPwdIv, clearPwdIv2, invitation, invitationCodeTv, invitationLineView, loading,
          lockIv, lockIv2, password, password2, pwdLineView, pwdLineView2, registerBtn,
          typePwdHintTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
