/*
 * Holds typed references to the two child views of the activity_mobi_manger layout: a TitleBar and
 * a plain View. inflate builds the tree and passes it to bind, which checks both ids before
 * calling the private constructor, so neither field is null. getRoot returns the top
 * ConstraintLayout.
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

public final class ActivityMobiMangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view1;

  private ActivityMobiMangerBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMobiMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobiMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobi_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobiMangerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If titleBar is missing, the break leaves id at R.id.titleBar, and view1 is never looked
      // up.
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

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityMobiMangerBinding((ConstraintLayout) rootView, titleBar, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
