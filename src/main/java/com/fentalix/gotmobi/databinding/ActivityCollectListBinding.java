/*
 * Exposes typed references to ten views of the activity_collect_list layout, among them a
 * GameSelView, a RecyclerView and several TextViews and plain Views. Inflation in either form ends
 * in bind, which resolves each view by ID in field order, stopping at the first that is absent.
 * That ID becomes the text of a NullPointerException, so a returned binding never holds a null
 * field.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.GameSelView;

public final class ActivityCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View filterLine1;

  @NonNull
  public final View filterLine2;

  @NonNull
  public final TextView gameFilterTv;

  @NonNull
  public final GameSelView gameSelView;

  @NonNull
  public final TextView otherFilterTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView timeFilterTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this constructor, and only with references it has already checked.
   */
  private ActivityCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View filterLine1, @NonNull View filterLine2, @NonNull TextView gameFilterTv,
      @NonNull GameSelView gameSelView, @NonNull TextView otherFilterTv, @NonNull RecyclerView rv,
      @NonNull TextView timeFilterTv, @NonNull TextView titleTv, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.filterLine1 = filterLine1;
    this.filterLine2 = filterLine2;
    this.gameFilterTv = gameFilterTv;
    this.gameSelView = gameSelView;
    this.otherFilterTv = otherFilterTv;
    this.rv = rv;
    this.timeFilterTv = timeFilterTv;
    this.titleTv = titleTv;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root's layout parameters come from no parent.
   */
  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but never attaches; attaching is a separate addView call made only
   * for attachToParent true, which throws NullPointerException when parent is null.
   */
  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectListBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block skips the return, leaving id set to the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.filterLine1;
      View filterLine1 = rootView.findViewById(id);
      if (filterLine1 == null) {
        break missingId;
      }

      id = R.id.filterLine2;
      View filterLine2 = rootView.findViewById(id);
      if (filterLine2 == null) {
        break missingId;
      }

      id = R.id.gameFilterTv;
      TextView gameFilterTv = rootView.findViewById(id);
      if (gameFilterTv == null) {
        break missingId;
      }

      id = R.id.gameSelView;
      // The target type is inferred from the variable, so a view with this ID that is not a
      // GameSelView throws ClassCastException instead of taking the missing-view path.
      GameSelView gameSelView = rootView.findViewById(id);
      if (gameSelView == null) {
        break missingId;
      }

      id = R.id.otherFilterTv;
      TextView otherFilterTv = rootView.findViewById(id);
      if (otherFilterTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.timeFilterTv;
      TextView timeFilterTv = rootView.findViewById(id);
      if (timeFilterTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // With both view1 and view2 missing, the message names view1, since lookups run in this
      // order.
      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityCollectListBinding((ConstraintLayout) rootView, filterLine1, filterLine2,
          gameFilterTv, gameSelView, otherFilterTv, rv, timeFilterTv, titleTv, view1, view2);
    }
    // getResourceName yields "package:type/entry", e.g. "com.fentalix.gotmobi:id/view2" when only the
    // last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
