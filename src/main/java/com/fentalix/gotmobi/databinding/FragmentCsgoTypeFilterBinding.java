/*
 * Wraps the fragment_csgo_type_filter layout in an object holding its NestedScrollView root, nine
 * GridLayout fields and the unlimitedTv text view. inflate builds the tree and passes the root to
 * bind. bind looks up all ten children one by one and stops at the first missing id. Otherwise it
 * passes them to the private constructor, so no instance exists with a null field.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class FragmentCsgoTypeFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout bishouGl;

  @NonNull
  public final GridLayout buqiangGl;

  @NonNull
  public final GridLayout jiqiangGl;

  @NonNull
  public final GridLayout otherGl;

  @NonNull
  public final GridLayout sdqGl;

  @NonNull
  public final GridLayout shouqiangGl;

  @NonNull
  public final GridLayout shoutaoGl;

  @NonNull
  public final TextView unlimitedTv;

  @NonNull
  public final GridLayout wxcfqGl;

  @NonNull
  public final GridLayout yinhuaGl;

  private FragmentCsgoTypeFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull GridLayout bishouGl, @NonNull GridLayout buqiangGl, @NonNull GridLayout jiqiangGl,
      @NonNull GridLayout otherGl, @NonNull GridLayout sdqGl, @NonNull GridLayout shouqiangGl,
      @NonNull GridLayout shoutaoGl, @NonNull TextView unlimitedTv, @NonNull GridLayout wxcfqGl,
      @NonNull GridLayout yinhuaGl) {
    this.rootView = rootView;
    this.bishouGl = bishouGl;
    this.buqiangGl = buqiangGl;
    this.jiqiangGl = jiqiangGl;
    this.otherGl = otherGl;
    this.sdqGl = sdqGl;
    this.shouqiangGl = shouqiangGl;
    this.shoutaoGl = shoutaoGl;
    this.unlimitedTv = unlimitedTv;
    this.wxcfqGl = wxcfqGl;
    this.yinhuaGl = yinhuaGl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsgoTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form attaches nowhere and gives the root no parent to derive its layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsgoTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout's root rather than parent;
    // attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_csgo_type_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsgoTypeFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks follow declaration order, bishouGl through yinhuaGl, each setting id first. If
    // otherGl were the first absent view, control would leave the block with id holding otherGl's
    // id, and the six lookups after it would never run.
    missingId: {
      id = R.id.bishouGl;
      // findViewById returns the view under its generic type; if the view with this id is not a
      // GridLayout, the assignment throws ClassCastException rather than reaching the null check.
      GridLayout bishouGl = rootView.findViewById(R.id.bishouGl);
      if (bishouGl == null) {
        break missingId;
      }

      id = R.id.buqiangGl;
      GridLayout buqiangGl = rootView.findViewById(R.id.buqiangGl);
      if (buqiangGl == null) {
        break missingId;
      }

      id = R.id.jiqiangGl;
      GridLayout jiqiangGl = rootView.findViewById(R.id.jiqiangGl);
      if (jiqiangGl == null) {
        break missingId;
      }

      id = R.id.otherGl;
      GridLayout otherGl = rootView.findViewById(R.id.otherGl);
      if (otherGl == null) {
        break missingId;
      }

      id = R.id.sdqGl;
      GridLayout sdqGl = rootView.findViewById(R.id.sdqGl);
      if (sdqGl == null) {
        break missingId;
      }

      id = R.id.shouqiangGl;
      GridLayout shouqiangGl = rootView.findViewById(R.id.shouqiangGl);
      if (shouqiangGl == null) {
        break missingId;
      }

      id = R.id.shoutaoGl;
      GridLayout shoutaoGl = rootView.findViewById(R.id.shoutaoGl);
      if (shoutaoGl == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(R.id.unlimitedTv);
      if (unlimitedTv == null) {
        break missingId;
      }

      id = R.id.wxcfqGl;
      GridLayout wxcfqGl = rootView.findViewById(R.id.wxcfqGl);
      if (wxcfqGl == null) {
        break missingId;
      }

      id = R.id.yinhuaGl;
      GridLayout yinhuaGl = rootView.findViewById(R.id.yinhuaGl);
      if (yinhuaGl == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly, because nine of them share
      // the GridLayout type and a swap would still compile.
      return new FragmentCsgoTypeFilterBinding((NestedScrollView) rootView, bishouGl, buqiangGl,
          jiqiangGl, otherGl, sdqGl, shouqiangGl, shoutaoGl, unlimitedTv, wxcfqGl, yinhuaGl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; once it is restored, another absent view may be
    // reported on the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
