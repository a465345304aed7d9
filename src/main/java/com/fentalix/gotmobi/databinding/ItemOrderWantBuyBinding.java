/*
 * Holds typed references to the seven children of the item_order_want_buy layout. Either inflate
 * overload creates the layout and passes its root to bind. bind finds each child by id and, if one
 * is absent, throws a NullPointerException naming the first. Otherwise it builds the binding
 * through the private constructor, which stores only final references tied to that one view tree.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.DegreeView;

public final class ItemOrderWantBuyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView degreeAmountTv;

  @NonNull
  public final DegreeView degreeView;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ImageView iconIv;

  /**
   * A plain View, so bind looks it up without a cast and any view class at this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Called only from bind after all seven lookups succeed, so every argument is non-null.
   */
  private ItemOrderWantBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView degreeAmountTv, @NonNull DegreeView degreeView, @NonNull ImageView headIv,
      @NonNull ImageView iconIv, @NonNull View line, @NonNull TextView timeTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.degreeAmountTv = degreeAmountTv;
    this.degreeView = degreeView;
    this.headIv = headIv;
    this.iconIv = iconIv;
    this.line = line;
    this.timeTv = timeTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderWantBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderWantBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent. The parent still supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_order_want_buy, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderWantBuyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before every lookup so that after a break it holds the id that was not found.
    // Lookups follow field order, so degreeAmountTv is checked first.
    missingId: {
      id = R.id.degreeAmountTv;
      TextView degreeAmountTv = (TextView) rootView.findViewById(id);
      if (degreeAmountTv == null) {
        break missingId;
      }

      id = R.id.degreeView;
      // A view of another class at this id fails at the cast with ClassCastException rather than
      // at the null check.
      DegreeView degreeView = (DegreeView) rootView.findViewById(id);
      if (degreeView == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = (ImageView) rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = (TextView) rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemOrderWantBuyBinding((ConstraintLayout) rootView, degreeAmountTv, degreeView,
          headIv, iconIv, line, timeTv, userNameTv);
    }
    // The resource name has the form package:id/entry, so a missing timeTv gives a message ending
    // in id/timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
