/*
 * Gives typed access to the views of the activity_check_sms_code layout, including an EditText, a
 * ProgressBar, a Button, two ImageViews and a nested ConstraintLayout. Both inflate methods hand
 * the root to bind, which fills eleven fields by ID lookup in order and the twelfth, container, by
 * casting the root itself. The first lookup that returns null aborts binding with a
 * NullPointerException naming that ID, so built instances have no null fields.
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

public final class ActivityCheckSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Refers to the same object as rootView, so getRoot() and container are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button nextBtn;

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

  /**
   * Private; bind calls it only once every lookup has succeeded, passing the root twice, as
   * rootView and as container.
   */
  private ActivityCheckSmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ConstraintLayout container,
      @NonNull TextView countdownTv, @NonNull ProgressBar loading, @NonNull Button nextBtn,
      @NonNull ImageView safeIv, @NonNull TextView sendSmsTv, @NonNull ConstraintLayout smsCl,
      @NonNull EditText smsEt, @NonNull View smsLine2View, @NonNull View smsLineView,
      @NonNull TextView typePhoneHintTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.container = container;
    this.countdownTv = countdownTv;
    this.loading = loading;
    this.nextBtn = nextBtn;
    this.safeIv = safeIv;
    this.sendSmsTv = sendSmsTv;
    this.smsCl = smsCl;
    this.smsEt = smsEt;
    this.smsLine2View = smsLine2View;
    this.smsLineView = smsLineView;
    this.typePhoneHintTv = typePhoneHintTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself: parent, if given, only determines the root's layout
   * parameters, and addView runs afterwards when attachToParent is true, throwing
   * NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckSmsCodeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the labeled block's break skips the constructor and leaves
    // id naming the missing view.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is container, so a root of another type throws
      // ClassCastException rather than reaching the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.countdownTv;
      TextView countdownTv = rootView.findViewById(id);
      if (countdownTv == null) {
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
      // Unlike container, smsCl comes from a lookup; the inferred cast means a view with this ID
      // of another type throws ClassCastException at this assignment.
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

      // Only the first missing view in lookup order is reported; for example, if loading and smsEt
      // are both absent, the message names loading.
      return new ActivityCheckSmsCodeBinding((ConstraintLayout) rootView, backIv, container,
          countdownTv, loading, nextBtn, safeIv, sendSmsTv, smsCl, smsEt, smsLine2View, smsLineView,
          typePhoneHintTv);
    }
    // The message ends in the full name, e.g. "com.fentalix.gotmobi:id/typePhoneHintTv" if only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
