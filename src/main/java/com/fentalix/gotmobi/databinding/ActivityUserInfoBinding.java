/*
 * Binds the activity_user_info layout, rooted in a ConstraintLayout, to final fields for its title
 * bar, avatar, text views and the LinearLayout rows that group them. Callers either inflate the
 * layout through one of the two inflate overloads or wrap an existing tree with bind. Every path
 * ends in bind, which resolves each id in a fixed order and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The root of the tree handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authLinear;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final LinearLayout changePwdLinear;

  @NonNull
  public final TextView dealInfoTv;

  @NonNull
  public final LinearLayout emailLinear;

  @NonNull
  public final TextView mailStatusTv;

  @NonNull
  public final TextView mailTv;

  @NonNull
  public final LinearLayout nicknameLinear;

  @NonNull
  public final TextView phoneStatusTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout safeCenterLinear;

  @NonNull
  public final LinearLayout steamLinear;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userLevelTv;

  @NonNull
  public final TextView usernameTv;

  /**
   * Private; instances come only from bind, which calls this once all sixteen child views have
   * been found, so every field is non-null from construction on.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authLinear, @NonNull TextView authTv, @NonNull ImageView avatarIv,
      @NonNull LinearLayout changePwdLinear, @NonNull TextView dealInfoTv,
      @NonNull LinearLayout emailLinear, @NonNull TextView mailStatusTv, @NonNull TextView mailTv,
      @NonNull LinearLayout nicknameLinear, @NonNull TextView phoneStatusTv,
      @NonNull TextView phoneTv, @NonNull LinearLayout safeCenterLinear,
      @NonNull LinearLayout steamLinear, @NonNull TitleBar titleBar, @NonNull TextView userLevelTv,
      @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.authLinear = authLinear;
    this.authTv = authTv;
    this.avatarIv = avatarIv;
    this.changePwdLinear = changePwdLinear;
    this.dealInfoTv = dealInfoTv;
    this.emailLinear = emailLinear;
    this.mailStatusTv = mailStatusTv;
    this.mailTv = mailTv;
    this.nicknameLinear = nicknameLinear;
    this.phoneStatusTv = phoneStatusTv;
    this.phoneTv = phoneTv;
    this.safeCenterLinear = safeCenterLinear;
    this.steamLinear = steamLinear;
    this.titleBar = titleBar;
    this.userLevelTv = userLevelTv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received; no lookup is done here.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since with true LayoutInflater returns parent,
    // and bind would then be handed parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true; the root is added after inflation
      // and before bind runs, and bind's lookups give the same result either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes id before searching so that, if the check below breaks out, the message
      // built after the block names exactly this view.
      id = R.id.authLinear;
      LinearLayout authLinear = rootView.findViewById(id);
      if (authLinear == null) {
        break missingId;
      }

      id = R.id.authTv;
      TextView authTv = rootView.findViewById(id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.changePwdLinear;
      LinearLayout changePwdLinear = rootView.findViewById(id);
      if (changePwdLinear == null) {
        break missingId;
      }

      id = R.id.dealInfoTv;
      TextView dealInfoTv = rootView.findViewById(id);
      if (dealInfoTv == null) {
        break missingId;
      }

      id = R.id.emailLinear;
      LinearLayout emailLinear = rootView.findViewById(id);
      if (emailLinear == null) {
        break missingId;
      }

      id = R.id.mailStatusTv;
      TextView mailStatusTv = rootView.findViewById(id);
      if (mailStatusTv == null) {
        break missingId;
      }

      id = R.id.mailTv;
      TextView mailTv = rootView.findViewById(id);
      if (mailTv == null) {
        break missingId;
      }

      id = R.id.nicknameLinear;
      LinearLayout nicknameLinear = rootView.findViewById(id);
      if (nicknameLinear == null) {
        break missingId;
      }

      id = R.id.phoneStatusTv;
      TextView phoneStatusTv = rootView.findViewById(id);
      if (phoneStatusTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.safeCenterLinear;
      LinearLayout safeCenterLinear = rootView.findViewById(id);
      if (safeCenterLinear == null) {
        break missingId;
      }

      id = R.id.steamLinear;
      LinearLayout steamLinear = rootView.findViewById(id);
      if (steamLinear == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The view under this id must be a TitleBar; findViewById is generic, so a view of another
      // class fails with ClassCastException at this assignment rather than at the null check.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userLevelTv;
      TextView userLevelTv = rootView.findViewById(id);
      if (userLevelTv == null) {
        break missingId;
      }

      id = R.id.usernameTv;
      TextView usernameTv = rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout and throws ClassCastException
      // otherwise; it is evaluated only after every lookup passed.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, authLinear, authTv, avatarIv,
          changePwdLinear, dealInfoTv, emailLinear, mailStatusTv, mailTv, nicknameLinear,
          phoneStatusTv, phoneTv, safeCenterLinear, steamLinear, titleBar, userLevelTv, usernameTv);
    }
    // Example message: "Missing required view with ID: com.fentalix.gotmobi:id/steamLinear".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever gets a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
