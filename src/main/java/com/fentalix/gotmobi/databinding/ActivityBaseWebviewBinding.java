package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

public final class ActivityBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TitleBar titlebar;

  private ActivityBaseWebviewBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout llWebview, @NonNull ProgressBar progress,
                                     @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.llWebview = llWebview;
    this.progress = progress;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // llWebview is the root itself, not a child lookup, so it needs no null check and is the
      // same object as rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llWebview = (LinearLayout) rootView;

      // The first missing view of progress and titlebar is reported. id holds its resource id at
      // the break.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityBaseWebviewBinding((LinearLayout) rootView, llWebview, progress, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
