/*
 * Inflates the item_hero_sel layout and binds two ImageViews, iv and selIv. The inflate overloads
 * build the views and pass the root to bind. bind looks them up in that order and throws
 * NullPointerException naming the first ID it cannot find. A returned instance has both fields
 * non-null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ItemHeroSelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView selIv;

  private ItemHeroSelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView selIv) {
    this.rootView = rootView;
    this.iv = iv;
    this.selIv = selIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used for layout params; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_hero_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroSelBinding bind(@NonNull View rootView) {
    int id;
    // If iv is found but selIv is not, id has moved on to R.id.selIv, and that name goes into the
    // exception message.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.selIv;
      ImageView selIv = rootView.findViewById(id);
      if (selIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemHeroSelBinding((ConstraintLayout) rootView, iv, selIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
