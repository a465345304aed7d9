/*
 * Inflates or wraps the activity_smscode layout and holds typed references to its views. Both
 * inflate overloads end in bind, which walks a fixed list of view ids under the given root and
 * casts each result to its expected widget type. It returns a binding only when every view is
 * present, and otherwise throws a NullPointerException naming the first absent id. All fields are
 * final and set once by the private constructor, so a binding keeps pointing at the tree it was
 * built from.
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

public final class ActivitySmscodeBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementHintTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearUsernameIv;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout and stores it here, so
   * container and getRoot() return one object.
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

  @NonNull
  public final EditText username;

  @NonNull
  public final View usernameLineView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivitySmscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementHintTv, @NonNull ImageView backIv,
      @NonNull ImageView clearUsernameIv, @NonNull ConstraintLayout container,
      @NonNull TextView countdownTv, @NonNull ProgressBar loading, @NonNull Button nextBtn,
      @NonNull ImageView safeIv, @NonNull TextView sendSmsTv, @NonNull ConstraintLayout smsCl,
      @NonNull EditText smsEt, @NonNull View smsLine2View, @NonNull View smsLineView,
      @NonNull TextView typePhoneHintTv, @NonNull EditText username, @NonNull View usernameLineView) {
    this.rootView = rootView;
    this.agreementHintTv = agreementHintTv;
    this.backIv = backIv;
    this.clearUsernameIv = clearUsernameIv;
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
    this.username = username;
    this.usernameLineView = usernameLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to create layout params from, so the
    // layout_* attributes on the layout's root element are not applied until the caller adds the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater returns the parent
    // instead of the new root and bind would search the wrong view; the parent is still passed so
    // the root gets layout params that match it.
    View root = inflater.inflate(R.layout.activity_smscode, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and parent null this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one here
      // is reported.
      id = R.id.agreementHintTv;
      TextView agreementHintTv = rootView.findViewById(id);
      if (agreementHintTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clearUsernameIv;
      ImageView clearUsernameIv = rootView.findViewById(id);
      if (clearUsernameIv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs after only three lookups, before the remaining views are checked.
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

      // Reached only when all fifteen lookups returned non-null views; rootView is cast again and
      // passed in as the private root, the same object as container.
      return new ActivitySmscodeBinding((ConstraintLayout) rootView, agreementHintTv, backIv,
          clearUsernameIv, container, countdownTv, loading, nextBtn, safeIv, sendSmsTv, smsCl, smsEt,
          smsLine2View, smsLineView, typePhoneHintTv, username, usernameLineView);
    }
    // The message gives the full resource name, for example com.fentalix.gotmobi:id/smsEt, so the
    // layout that lacks the view can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
