/*
 * Binds the view_title_bar layout by inflating its views straight into a parent the caller must
 * supply and then binding that parent, so getRoot returns the parent rather than a root of the
 * layout. bind resolves a ProgressBar, two ImageViews and two TextViews in a fixed order and
 * throws naming the first id that is absent, so no field of a returned binding is null.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ViewTitleBarBinding implements ViewBinding {
  /**
   * Plain View, since it is whatever was passed to bind, which is the parent when reached through
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final ImageView titleBarRightPic;

  @NonNull
  public final TextView titleBarRightText;

  @NonNull
  public final TextView titleBarTitle;

  private ViewTitleBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView titleBarBack, @NonNull ImageView titleBarRightPic,
      @NonNull TextView titleBarRightText, @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBarBack = titleBarBack;
    this.titleBarRightPic = titleBarRightPic;
    this.titleBarRightText = titleBarRightText;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the name "parent" before inflating, since the views need a parent to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the two-argument inflate attach the views; the returned view is
    // dropped, and the parent is bound instead.
    inflater.inflate(R.layout.view_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      // progressBar is checked first. If title_bar_back and title_bar_title are both missing, for
      // example, id holds R.id.title_bar_back at the break, and only that id is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      ImageView titleBarBack = rootView.findViewById(id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.title_bar_right_pic;
      ImageView titleBarRightPic = rootView.findViewById(id);
      if (titleBarRightPic == null) {
        break missingId;
      }

      id = R.id.title_bar_right_text;
      TextView titleBarRightText = rootView.findViewById(id);
      if (titleBarRightText == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // No cast on the root, so any View passed to bind is accepted as rootView.
      return new ViewTitleBarBinding(rootView, progressBar, titleBarBack, titleBarRightPic,
          titleBarRightText, titleBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
