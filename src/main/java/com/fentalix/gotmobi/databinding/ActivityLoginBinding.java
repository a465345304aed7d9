/*
 * Holds typed references to the views of the login layout, so callers can reach them without
 * repeated ID lookups. Both inflate methods end in bind, and a caller that already has the
 * inflated view can call bind directly. bind looks up each required ID in a fixed order. On the
 * first one it cannot find, it throws with that view's resource name instead of returning a partly
 * filled object. Every field is final and assigned once in the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement1Tv;

  @NonNull
  public final TextView agreement2Tv;

  @NonNull
  public final TextView agreement3Tv;

  @NonNull
  public final TextView agreement4Tv;

  @NonNull
  public final TextView changePwdTv;

  @NonNull
  public final TextView changeSmsTv;

  @NonNull
  public final ImageView clearPwdIv;

  @NonNull
  public final ImageView clearUsernameIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Not a nested layout: bind assigns the root view itself here, so container and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView forgetPwdTv;

  /**
   * A ConstraintLayout Group, so setting its visibility changes all the views it references at
   * once; looked up through the ID group_pwd.
   */
  @NonNull
  public final Group groupPwd;

  /**
   * Looked up through the ID group_sms; like groupPwd, it toggles the visibility of its referenced
   * views together.
   */
  @NonNull
  public final Group groupSms;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout pwdCl;

  @NonNull
  public final View pwdLineView;

  @NonNull
  public final Button register;

  @NonNull
  public final ImageView safeIv;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final ConstraintLayout smsCl;

  @NonNull
  public final EditText smsEt;

  @NonNull
  public final View smsLine2View;

  @NonNull
  public final View smsLineView;

  @NonNull
  public final TextView typePhoneHintTv;

  @NonNull
  public final EditText username;

  @NonNull
  public final View usernameLineView;

  /**
   * Private, so instances only come from bind, after every argument has passed its null check.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement1Tv,
      @NonNull TextView agreement2Tv, @NonNull TextView agreement3Tv,
      @NonNull TextView agreement4Tv, @NonNull TextView changePwdTv, @NonNull TextView changeSmsTv,
      @NonNull ImageView clearPwdIv, @NonNull ImageView clearUsernameIv, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout container, @NonNull TextView countdownTv,
      @NonNull TextView forgetPwdTv, @NonNull Group groupPwd, @NonNull Group groupSms,
      @NonNull ProgressBar loading, @NonNull ImageView lockIv, @NonNull Button login,
      @NonNull EditText password, @NonNull ConstraintLayout pwdCl, @NonNull View pwdLineView,
      @NonNull Button register, @NonNull ImageView safeIv, @NonNull TextView sendSmsTv,
      @NonNull ConstraintLayout smsCl, @NonNull EditText smsEt, @NonNull View smsLine2View,
      @NonNull View smsLineView, @NonNull TextView typePhoneHintTv, @NonNull EditText username,
      @NonNull View usernameLineView) {
    this.rootView = rootView;
    this.agreement1Tv = agreement1Tv;
    this.agreement2Tv = agreement2Tv;
    this.agreement3Tv = agreement3Tv;
    this.agreement4Tv = agreement4Tv;
    this.changePwdTv = changePwdTv;
    this.changeSmsTv = changeSmsTv;
    this.clearPwdIv = clearPwdIv;
    this.clearUsernameIv = clearUsernameIv;
    this.closeIv = closeIv;
    this.container = container;
    this.countdownTv = countdownTv;
    this.forgetPwdTv = forgetPwdTv;
    this.groupPwd = groupPwd;
    this.groupSms = groupSms;
    this.loading = loading;
    this.lockIv = lockIv;
    this.login = login;
    this.password = password;
    this.pwdCl = pwdCl;
    this.pwdLineView = pwdLineView;
    this.register = register;
    this.safeIv = safeIv;
    this.sendSmsTv = sendSmsTv;
    this.smsCl = smsCl;
    this.smsEt = smsEt;
    this.smsLine2View = smsLine2View;
    this.smsLineView = smsLineView;
    this.typePhoneHintTv = typePhoneHintTv;
    this.username = username;
    this.usernameLineView = usernameLineView;
  }

  /**
   * Returns the layout's own root view, which is what a caller installs as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout parameters that fit that container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because attaching through the inflater would make it return
    // the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching happens here instead, after inflation, so the returned binding still wraps the
    // layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required IDs, whether it was just inflated or
   * already on screen.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. For example, if agreement1Tv is found but agreement2Tv is not, id equals
    // R.id.agreement2Tv when control reaches the code after the block.
    missingId: {
      id = R.id.agreement1Tv;
      TextView agreement1Tv = rootView.findViewById(id);
      if (agreement1Tv == null) {
        break missingId;
      }

      id = R.id.agreement2Tv;
      TextView agreement2Tv = rootView.findViewById(id);
      if (agreement2Tv == null) {
        break missingId;
      }

      id = R.id.agreement3Tv;
      TextView agreement3Tv = rootView.findViewById(id);
      if (agreement3Tv == null) {
        break missingId;
      }

      id = R.id.agreement4Tv;
      TextView agreement4Tv = rootView.findViewById(id);
      if (agreement4Tv == null) {
        break missingId;
      }

      id = R.id.changePwdTv;
      TextView changePwdTv = rootView.findViewById(id);
      if (changePwdTv == null) {
        break missingId;
      }

      id = R.id.changeSmsTv;
      TextView changeSmsTv = rootView.findViewById(id);
      if (changeSmsTv == null) {
        break missingId;
      }

      id = R.id.clearPwdIv;
      ImageView clearPwdIv = rootView.findViewById(id);
      if (clearPwdIv == null) {
        break missingId;
      }

      id = R.id.clearUsernameIv;
      ImageView clearUsernameIv = rootView.findViewById(id);
      if (clearUsernameIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // The root itself serves as container, so this needs no lookup and no null check. A root
      // that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.countdownTv;
      TextView countdownTv = rootView.findViewById(id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.forgetPwdTv;
      TextView forgetPwdTv = rootView.findViewById(id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      // Lookups use the layout's own IDs, so group_pwd maps onto the field groupPwd.
      id = R.id.group_pwd;
      Group groupPwd = rootView.findViewById(id);
      if (groupPwd == null) {
        break missingId;
      }

      id = R.id.group_sms;
      Group groupSms = rootView.findViewById(id);
      if (groupSms == null) {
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

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pwdCl;
      ConstraintLayout pwdCl = rootView.findViewById(id);
      if (pwdCl == null) {
        break missingId;
      }

      id = R.id.pwdLineView;
      View pwdLineView = rootView.findViewById(id);
      if (pwdLineView == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.safeIv;
      ImageView safeIv = rootView.findViewById(id);
      if (safeIv == null) {
        break missingId;
      }

      id = R.id.sendSmsTv;
      TextView sendSmsTv = rootView.findViewById(id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.smsCl;
      ConstraintLayout smsCl = rootView.findViewById(id);
      if (smsCl == null) {
        break missingId;
      }

      id = R.id.smsEt;
      EditText smsEt = rootView.findViewById(id);
      if (smsEt == null) {
        break missingId;
      }

      id = R.id.smsLine2View;
      View smsLine2View = rootView.findViewById(id);
      if (smsLine2View == null) {
        break missingId;
      }

      id = R.id.smsLineView;
      View smsLineView = rootView.findViewById(id);
      if (smsLineView == null) {
        break missingId;
      }

      id = R.id.typePhoneHintTv;
      TextView typePhoneHintTv = rootView.findViewById(id);
      if (typePhoneHintTv == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameLineView;
      View usernameLineView = rootView.findViewById(id);
      if (usernameLineView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement1Tv, agreement2Tv,
          agreement3Tv, agreement4Tv, changePwdTv, changeSmsTv, clearPwdIv, clearUsernameIv,
          closeIv, container, countdownTv, forgetPwdTv, groupPwd, groupSms, loading, lockIv, login,
          password, pwdCl, pwdLineView, register, safeIv, sendSmsTv, smsCl, smsEt, smsLine2View,
          smsLineView, typePhoneHintTv, username, usernameLineView);
    }
    // Converts the numeric ID into its full resource name, such as
    // "com.fentalix.gotmobi:id/smsEt", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; a layout missing several IDs needs repeated runs to
    // reveal all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
