/*
 * Binds R.layout.activity_shop_manager and exposes two SwitchCompat views, a TextView and a
 * TitleBar as typed fields. inflate builds the tree, attaches it to a parent when asked, and
 * passes it to bind. bind verifies the four children in order and builds the instance only if all
 * exist, so none of its fields is null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityShopManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat autoOfflineSwitch;

  @NonNull
  public final SwitchCompat onlineSwitch;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores references only, relying on bind to have verified and cast every argument.
   */
  private ActivityShopManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat autoOfflineSwitch, @NonNull SwitchCompat onlineSwitch,
      @NonNull TextView shopNameTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.autoOfflineSwitch = autoOfflineSwitch;
    this.onlineSwitch = onlineSwitch;
    this.shopNameTv = shopNameTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attach happens on the following lines,
    // so bind receives the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_shop_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view containing these ids below it can be bound; the first id with no match ends the
   * search.
   */
  @NonNull
  public static ActivityShopManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autoOfflineSwitch;
      // The result is cast to SwitchCompat on assignment, so a view of another class under this id
      // throws ClassCastException before the null check.
      SwitchCompat autoOfflineSwitch = rootView.findViewById(id);
      if (autoOfflineSwitch == null) {
        break missingId;
      }

      id = R.id.onlineSwitch;
      SwitchCompat onlineSwitch = rootView.findViewById(id);
      if (onlineSwitch == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Succeeds only when rootView itself is a ConstraintLayout.
      return new ActivityShopManagerBinding((ConstraintLayout) rootView, autoOfflineSwitch,
          onlineSwitch, shopNameTv, titleBar);
    }
    // id holds whichever of the four lookups failed first, and the message shows that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
