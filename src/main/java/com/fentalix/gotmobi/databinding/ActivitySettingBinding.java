/*
 * Binds R.layout.activity_setting and exposes seven of its children, including a TitleBar, as
 * typed fields. inflate creates the tree, adds it to a parent when attachToParent is true, and
 * passes it to bind. bind resolves the children in field order and stops at the first missing one
 * with an exception naming its id. It reaches the private constructor only when every lookup
 * succeeded, so the fields of a returned instance are never null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLinear;

  @NonNull
  public final LinearLayout logoutLinear;

  @NonNull
  public final LinearLayout privateLinear;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userAgreementLinear;

  @NonNull
  public final LinearLayout versionLinear;

  @NonNull
  public final TextView versionTv;

  /**
   * Only assigns; all null checks and casts have already happened in bind.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountLinear, @NonNull LinearLayout logoutLinear,
      @NonNull LinearLayout privateLinear, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userAgreementLinear, @NonNull LinearLayout versionLinear,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.accountLinear = accountLinear;
    this.logoutLinear = logoutLinear;
    this.privateLinear = privateLinear;
    this.titleBar = titleBar;
    this.userAgreementLinear = userAgreementLinear;
    this.versionLinear = versionLinear;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no container layout
   * params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. If, for example, versionLinear is present but
   * versionTv is not, id ends as R.id.versionTv and the exception names it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountLinear;
      LinearLayout accountLinear = rootView.findViewById(id);
      if (accountLinear == null) {
        break missingId;
      }

      id = R.id.logoutLinear;
      LinearLayout logoutLinear = rootView.findViewById(id);
      if (logoutLinear == null) {
        break missingId;
      }

      id = R.id.privateLinear;
      LinearLayout privateLinear = rootView.findViewById(id);
      if (privateLinear == null) {
        break missingId;
      }

      // The generic result is cast to TitleBar on assignment, so another view class under this id
      // throws ClassCastException rather than failing the null check.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userAgreementLinear;
      LinearLayout userAgreementLinear = rootView.findViewById(id);
      if (userAgreementLinear == null) {
        break missingId;
      }

      id = R.id.versionLinear;
      LinearLayout versionLinear = rootView.findViewById(id);
      if (versionLinear == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new ActivitySettingBinding((ConstraintLayout) rootView, accountLinear, logoutLinear,
          privateLinear, titleBar, userAgreementLinear, versionLinear, versionTv);
    }
    // The resource name makes the message show which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
