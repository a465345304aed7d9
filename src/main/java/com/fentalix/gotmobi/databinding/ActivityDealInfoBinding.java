package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

/**
 * Binding for activity_deal_info, the Steam trade settings screen. Its twelve view fields are
 * non-null, since bind throws on the first view it cannot find.
 */
public final class ActivityDealInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button apiKeyBtn;

  @NonNull
  public final EditText apiKeyEt;

  @NonNull
  public final TextView apiKeyTv;

  @NonNull
  public final Button bindBtn;

  @NonNull
  public final Button dealBtn;

  @NonNull
  public final EditText dealSiteEt;

  @NonNull
  public final TextView dealSiteTv;

  @NonNull
  public final SwitchCompat sc;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView steamIdTv;

  @NonNull
  public final Button steamLibBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDealInfoBinding(@NonNull LinearLayout rootView, @NonNull Button apiKeyBtn,
      @NonNull EditText apiKeyEt, @NonNull TextView apiKeyTv, @NonNull Button bindBtn,
      @NonNull Button dealBtn, @NonNull EditText dealSiteEt, @NonNull TextView dealSiteTv,
      @NonNull SwitchCompat sc, @NonNull TextView statusTv, @NonNull TextView steamIdTv,
      @NonNull Button steamLibBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.apiKeyBtn = apiKeyBtn;
    this.apiKeyEt = apiKeyEt;
    this.apiKeyTv = apiKeyTv;
    this.bindBtn = bindBtn;
    this.dealBtn = dealBtn;
    this.dealSiteEt = dealSiteEt;
    this.dealSiteTv = dealSiteTv;
    this.sc = sc;
    this.statusTv = statusTv;
    this.steamIdTv = steamIdTv;
    this.steamLibBtn = steamLibBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_deal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order and stops at the first one missing. rootView must itself be
   * a LinearLayout.
   */
  @NonNull
  public static ActivityDealInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apiKeyBtn;
      Button apiKeyBtn = rootView.findViewById(id);
      if (apiKeyBtn == null) {
        break missingId;
      }

      id = R.id.apiKeyEt;
      EditText apiKeyEt = rootView.findViewById(id);
      if (apiKeyEt == null) {
        break missingId;
      }

      id = R.id.apiKeyTv;
      TextView apiKeyTv = rootView.findViewById(id);
      if (apiKeyTv == null) {
        break missingId;
      }

      id = R.id.bindBtn;
      Button bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.dealBtn;
      Button dealBtn = rootView.findViewById(id);
      if (dealBtn == null) {
        break missingId;
      }

      id = R.id.dealSiteEt;
      EditText dealSiteEt = rootView.findViewById(id);
      if (dealSiteEt == null) {
        break missingId;
      }

      id = R.id.dealSiteTv;
      TextView dealSiteTv = rootView.findViewById(id);
      if (dealSiteTv == null) {
        break missingId;
      }

      id = R.id.sc;
      SwitchCompat sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.steamIdTv;
      TextView steamIdTv = rootView.findViewById(id);
      if (steamIdTv == null) {
        break missingId;
      }

      id = R.id.steamLibBtn;
      Button steamLibBtn = rootView.findViewById(id);
      if (steamLibBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityDealInfoBinding((LinearLayout) rootView, apiKeyBtn, apiKeyEt, apiKeyTv,
          bindBtn, dealBtn, dealSiteEt, dealSiteTv, sc, statusTv, steamIdTv, steamLibBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
