/*
 * Binds the sell-record tab layout, a LinearLayout root with one required TextView, and keeps a
 * direct reference to that text. Every inflate path ends in bind. bind either returns the finished
 * binding or throws a NullPointerException naming the ID it could not find under the root.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class LayoutMeSellRecordTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabItemTextview;

  private LayoutMeSellRecordTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabItemTextview) {
    this.rootView = rootView;
    this.tabItemTextview = tabItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeSellRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeSellRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is used only for layout parameters. The manual addView
    // that follows assumes parent is non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_me_sell_record_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeSellRecordTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the text view may be nested at any
      // depth inside the LinearLayout.
      id = R.id.tab_item_textview;
      TextView tabItemTextview = rootView.findViewById(id);
      if (tabItemTextview == null) {
        break missingId;
      }

      return new LayoutMeSellRecordTabBinding((LinearLayout) rootView, tabItemTextview);
    }
    // id was set before the failed lookup, so the message names tab_item_textview rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
