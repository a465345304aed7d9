/*
 * Binds the activity_charge_record layout to typed fields for its RecyclerView, TitleBar and one
 * plain View. Inflation always funnels into bind, which looks the three up in order and throws
 * NullPointerException naming the first one absent.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityChargeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view1;

  private ActivityChargeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull View view1) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleBar = titleBar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, and only when attachToParent is true; a null
   * parent in that case fails at addView.
   */
  @NonNull
  public static ActivityChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeRecordBinding bind(@NonNull View rootView) {
    // Each failed check breaks out with id left at the missing view's ID, which the code after the
    // block turns into a name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChargeRecordBinding((ConstraintLayout) rootView, rv, titleBar, view1);
    }
    // getResourceName returns the package:type/entry form, so a missing view1 reads
    // "com.fentalix.gotmobi:id/view1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
