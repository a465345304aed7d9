/*
 * Gives typed, non-null access to the views of the dialog_supply_fragment layout. The inflate
 * methods create the tree and delegate to bind. bind looks up eleven child views in a fixed order
 * and builds the binding only when all of them exist. Most of these views are TextViews. They are
 * read as pairs such as countKeyTv/countTv and priceKeyTv/priceTv, plus two plain line views and
 * an ImageView. A caller changing the layout must keep every id and view type used here. Otherwise
 * bind fails at runtime rather than at compile time.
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

public final class DialogSupplyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView countKeyTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView priceKeyTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView tvClose;

  private DialogSupplyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView countKeyTv, @NonNull TextView countTv,
      @NonNull View lineView, @NonNull View lineView2, @NonNull TextView priceKeyTv,
      @NonNull TextView priceTv, @NonNull TextView sureTv, @NonNull TextView tips,
      @NonNull TextView titleTv, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.countKeyTv = countKeyTv;
    this.countTv = countTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.priceKeyTv = priceKeyTv;
    this.priceTv = priceTv;
    this.sureTv = sureTv;
    this.tips = tips;
    this.titleTv = titleTv;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root object that was passed to bind, so it is the view to show or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static DialogSupplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step. Attaching is done separately so
    // that the returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.dialog_supply_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelTv;
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found, but a duplicate id yields only the first match.
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.countKeyTv;
      TextView countKeyTv = rootView.findViewById(id);
      if (countKeyTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Declared as plain View, so any view type with this id satisfies the lookup.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.priceKeyTv;
      TextView priceKeyTv = rootView.findViewById(id);
      if (priceKeyTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSupplyFragmentBinding((ConstraintLayout) rootView, cancelTv, countKeyTv,
          countTv, lineView, lineView2, priceKeyTv, priceTv, sureTv, tips, titleTv, tvClose);
    }
    // id still holds the last id assigned before the break. If only tvClose is absent, every
    // earlier lookup succeeded and the message names R.id.tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
