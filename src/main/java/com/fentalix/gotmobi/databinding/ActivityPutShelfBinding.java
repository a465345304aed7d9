/*
 * Holds typed references to the twelve required child views and the ConstraintLayout root of the
 * activity_put_shelf layout. inflate builds the tree and passes its root to bind, which searches
 * for each id in alphabetical order of the id names. bind returns a holder only when every search
 * succeeds; the first miss ends the search and raises a NullPointerException naming that id. All
 * fields are final and set once by the private constructor.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ActivityPutShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomRoot;

  /**
   * Typed as CheckBox; a different widget under this id makes the assignment in bind throw
   * ClassCastException rather than yield null.
   */
  @NonNull
  public final CheckBox cbMerge;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * Uses the AppCompat LinearLayoutCompat class, so the layout must declare this id with that
   * class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat contentLinear;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView needPayTitleTv;

  @NonNull
  public final TextView offlineHintTv;

  @NonNull
  public final ImageView questionIv;

  @NonNull
  public final TextView tvOneKey;

  @NonNull
  public final TextView tvPutShelf;

  /**
   * Arguments come from bind in lookup order, each already checked non-null.
   */
  private ActivityPutShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomRoot, @NonNull CheckBox cbMerge,
      @NonNull ConstraintLayout consTop, @NonNull LinearLayoutCompat contentLinear,
      @NonNull TextView incomeTv, @NonNull ImageView ivBack, @NonNull ProgressBar loading,
      @NonNull TextView needPayTitleTv, @NonNull TextView offlineHintTv,
      @NonNull ImageView questionIv, @NonNull TextView tvOneKey, @NonNull TextView tvPutShelf) {
    this.rootView = rootView;
    this.bottomRoot = bottomRoot;
    this.cbMerge = cbMerge;
    this.consTop = consTop;
    this.contentLinear = contentLinear;
    this.incomeTv = incomeTv;
    this.ivBack = ivBack;
    this.loading = loading;
    this.needPayTitleTv = needPayTitleTv;
    this.offlineHintTv = offlineHintTv;
    this.questionIv = questionIv;
    this.tvOneKey = tvOneKey;
    this.tvPutShelf = tvPutShelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone: not attached and without layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens in the next step, and only when
    // attachToParent is true, after which bind still runs on the same root.
    View root = inflater.inflate(R.layout.activity_put_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutShelfBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    // Example: if the layout lacks questionIv and tvOneKey, nine lookups succeed, the tenth breaks
    // with id equal to R.id.questionIv, and tvOneKey is never checked.
    missingId: {
      id = R.id.bottomRoot;
      ConstraintLayout bottomRoot = rootView.findViewById(id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.cbMerge;
      CheckBox cbMerge = rootView.findViewById(id);
      if (cbMerge == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = rootView.findViewById(id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.contentLinear;
      LinearLayoutCompat contentLinear = rootView.findViewById(id);
      if (contentLinear == null) {
        break missingId;
      }

      id = R.id.incomeTv;
      TextView incomeTv = rootView.findViewById(id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.needPayTitleTv;
      TextView needPayTitleTv = rootView.findViewById(id);
      if (needPayTitleTv == null) {
        break missingId;
      }

      id = R.id.offlineHintTv;
      TextView offlineHintTv = rootView.findViewById(id);
      if (offlineHintTv == null) {
        break missingId;
      }

      id = R.id.questionIv;
      ImageView questionIv = rootView.findViewById(id);
      if (questionIv == null) {
        break missingId;
      }

      id = R.id.tvOneKey;
      TextView tvOneKey = rootView.findViewById(id);
      if (tvOneKey == null) {
        break missingId;
      }

      id = R.id.tvPutShelf;
      TextView tvPutShelf = rootView.findViewById(id);
      if (tvPutShelf == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout, after all
      // twelve searches have already succeeded.
      return new ActivityPutShelfBinding((ConstraintLayout) rootView, bottomRoot, cbMerge, consTop,
          contentLinear, incomeTv, ivBack, loading, needPayTitleTv, offlineHintTv, questionIv,
          tvOneKey, tvPutShelf);
    }
    // Only reached through a break, so id always holds the last id searched, the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
