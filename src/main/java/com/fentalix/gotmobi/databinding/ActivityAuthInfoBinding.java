package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;
import com.fentalix.gotmobi.ui.view.TitleBar;

/**
 * Holds the views of activity_auth_info, each found once when bound. Every field is non-null
 * because bind refuses to build an instance otherwise.
 */
public final class ActivityAuthInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipayTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView idCardTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAuthInfoBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView alipayTv, @NonNull TextView detailTv,
                                  @NonNull TextView hintTv, @NonNull TextView idCardTv,
                                  @NonNull TextView nameTv, @NonNull Button sureBtn,
                                  @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.alipayTv = alipayTv;
    this.detailTv = detailTv;
    this.hintTv = hintTv;
    this.idCardTv = idCardTv;
    this.nameTv = nameTv;
    this.sureBtn = sureBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root rather than the parent. The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_auth_info, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first view not
    // found. Later views are not looked up.
    missingId:
    {
      id = R.id.alipayTv;
      TextView alipayTv = rootView.findViewById(R.id.alipayTv);
      if (alipayTv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = rootView.findViewById(R.id.detailTv);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(R.id.hintTv);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.idCardTv;
      TextView idCardTv = rootView.findViewById(R.id.idCardTv);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureBtn = rootView.findViewById(R.id.sureBtn);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAuthInfoBinding((ConstraintLayout) rootView, alipayTv, detailTv, hintTv,
          idCardTv, nameTv, sureBtn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
