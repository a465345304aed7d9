/*
 * Binds the activity_credit_introduce layout to a TitleBar field and a plain View field. Both
 * inflate methods finish in bind, which finds the two views by ID and throws NullPointerException
 * naming the first one missing.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityCreditIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view1;

  private ActivityCreditIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull View view1) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters during inflation; the root is added to it
   * afterwards only when attachToParent is true.
   */
  @NonNull
  public static ActivityCreditIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditIntroduceBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so the code after the labeled block can name the missing
    // view; if titleBar is absent, view1 is never looked up.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityCreditIntroduceBinding((ConstraintLayout) rootView, titleBar, view1);
    }
    // For a missing view1 this gives "com.fentalix.gotmobi:id/view1", in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
