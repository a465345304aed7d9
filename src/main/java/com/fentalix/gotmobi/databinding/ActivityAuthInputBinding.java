package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

/**
 * Holds the root and eighteen child views of activity_auth_input. An instance exists only if every
 * one of them was found, so callers can use the fields without null checks.
 */
public final class ActivityAuthInputBinding implements ViewBinding {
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
  public final EditText alipayEt;

  @NonNull
  public final Group alipayGroup;

  @NonNull
  public final TextView alipayTv;

  @NonNull
  public final TextView authTypeTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText idCardEt;

  @NonNull
  public final TextView idCardTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameKeyTv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Many parameters share a type, so swapping two TextViews or two EditTexts here or in the call
   * from bind still compiles and silently puts views in the wrong fields.
   */
  private ActivityAuthInputBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView agreement1Tv, @NonNull TextView agreement2Tv,
                                   @NonNull TextView agreement3Tv, @NonNull TextView agreement4Tv,
                                   @NonNull EditText alipayEt, @NonNull Group alipayGroup,
                                   @NonNull TextView alipayTv, @NonNull TextView authTypeTv,
                                   @NonNull TextView hintTv, @NonNull EditText idCardEt,
                                   @NonNull TextView idCardTv, @NonNull View lineView,
                                   @NonNull View lineView2, @NonNull View lineView3,
                                   @NonNull EditText nameEt, @NonNull TextView nameKeyTv,
                                   @NonNull Button sureBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.agreement1Tv = agreement1Tv;
    this.agreement2Tv = agreement2Tv;
    this.agreement3Tv = agreement3Tv;
    this.agreement4Tv = agreement4Tv;
    this.alipayEt = alipayEt;
    this.alipayGroup = alipayGroup;
    this.alipayTv = alipayTv;
    this.authTypeTv = authTypeTv;
    this.hintTv = hintTv;
    this.idCardEt = idCardEt;
    this.idCardTv = idCardTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.nameEt = nameEt;
    this.nameKeyTv = nameKeyTv;
    this.sureBtn = sureBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone root: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthInputBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done below, so inflate returns the layout root in
    // both cases and never the parent.
    View root = inflater.inflate(R.layout.activity_auth_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthInputBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first null lookup. Because each assignment precedes its
    // search, id then holds that view's resource id. Views after it are not searched, so only one
    // missing view is reported even if several are absent.
    missingId:
    {
      id = R.id.agreement1Tv;
      TextView agreement1Tv = rootView.findViewById(R.id.agreement1Tv);
      if (agreement1Tv == null) {
        break missingId;
      }

      id = R.id.agreement2Tv;
      TextView agreement2Tv = rootView.findViewById(R.id.agreement2Tv);
      if (agreement2Tv == null) {
        break missingId;
      }

      id = R.id.agreement3Tv;
      TextView agreement3Tv = rootView.findViewById(R.id.agreement3Tv);
      if (agreement3Tv == null) {
        break missingId;
      }

      id = R.id.agreement4Tv;
      TextView agreement4Tv = rootView.findViewById(R.id.agreement4Tv);
      if (agreement4Tv == null) {
        break missingId;
      }

      id = R.id.alipayEt;
      EditText alipayEt = rootView.findViewById(R.id.alipayEt);
      if (alipayEt == null) {
        break missingId;
      }

      id = R.id.alipayGroup;
      Group alipayGroup = rootView.findViewById(R.id.alipayGroup);
      if (alipayGroup == null) {
        break missingId;
      }

      id = R.id.alipayTv;
      TextView alipayTv = rootView.findViewById(R.id.alipayTv);
      if (alipayTv == null) {
        break missingId;
      }

      id = R.id.authTypeTv;
      TextView authTypeTv = rootView.findViewById(R.id.authTypeTv);
      if (authTypeTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(R.id.hintTv);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.idCardEt;
      EditText idCardEt = rootView.findViewById(R.id.idCardEt);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.idCardTv;
      TextView idCardTv = rootView.findViewById(R.id.idCardTv);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(R.id.lineView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = rootView.findViewById(R.id.lineView2);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = rootView.findViewById(R.id.lineView3);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = rootView.findViewById(R.id.nameEt);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameKeyTv;
      TextView nameKeyTv = rootView.findViewById(R.id.nameKeyTv);
      if (nameKeyTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureBtn = rootView.findViewById(R.id.sureBtn);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout, even after all
      // lookups have succeeded.
      return new ActivityAuthInputBinding((ConstraintLayout) rootView, agreement1Tv, agreement2Tv,
          agreement3Tv, agreement4Tv, alipayEt, alipayGroup, alipayTv, authTypeTv, hintTv, idCardEt,
          idCardTv, lineView, lineView2, lineView3, nameEt, nameKeyTv, sureBtn, titleBar);
    }
    // getResourceName turns the id into a "package:type/entry" name for the message. An id unknown
    // to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
