/*
 * Inflates the item_market layout and binds one ImageView and five TextViews: degree, money, need
 * count, title and yuan. inflate creates the tree, attaches it to a parent only on request, and
 * passes the root to bind. bind searches the six IDs in field order and throws
 * NullPointerException with the name of the first one missing. A returned instance has every field
 * non-null.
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

public final class ItemMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView degreeTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView needCountTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView yuanTv;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ItemMarketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView degreeTv,
      @NonNull ImageView iv, @NonNull TextView moneyTv, @NonNull TextView needCountTv,
      @NonNull TextView titleTv, @NonNull TextView yuanTv) {
    this.rootView = rootView;
    this.degreeTv = degreeTv;
    this.iv = iv;
    this.moneyTv = moneyTv;
    this.needCountTv = needCountTv;
    this.titleTv = titleTv;
    this.yuanTv = yuanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent supplies layout params only; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each search, so a break carries the missing ID to the throw. For
    // example, if needCountTv is absent, degreeTv, iv and moneyTv have already been found, id is
    // R.id.needCountTv, and titleTv and yuanTv are never looked up.
    missingId: {
      id = R.id.degreeTv;
      TextView degreeTv = rootView.findViewById(id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.needCountTv;
      TextView needCountTv = rootView.findViewById(id);
      if (needCountTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yuanTv;
      TextView yuanTv = rootView.findViewById(id);
      if (yuanTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemMarketBinding((ConstraintLayout) rootView, degreeTv, iv, moneyTv, needCountTv,
          titleTv, yuanTv);
    }
    // The message uses the resource name rather than the raw integer, so the missing view can be
    // told apart in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
