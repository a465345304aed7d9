/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout. It exposes grayView1, the
 * LinearLayouts ll1 to ll4 and markednessLinear, messageTv, notifyTv, the searchEt edit field and
 * the topBgIv image. inflate creates the tree, and bind looks up each of the ten views in turn,
 * stopping at the first absent one. Only a full set reaches the private constructor.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View grayView1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout markednessLinear;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView topBgIv;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View grayView1,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout markednessLinear, @NonNull TextView messageTv,
      @NonNull TextView notifyTv, @NonNull EditText searchEt, @NonNull ImageView topBgIv) {
    this.rootView = rootView;
    this.grayView1 = grayView1;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.markednessLinear = markednessLinear;
    this.messageTv = messageTv;
    this.notifyTv = notifyTv;
    this.searchEt = searchEt;
    this.topBgIv = topBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ConstraintLayout root keeps no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the result is the layout's own root; parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Views are checked in declaration order; with notifyTv and topBgIv both missing, control
    // leaves the block while id holds notifyTv's id, so that is the one named.
    missingId: {
      id = R.id.grayView1;
      // grayView1 is typed as plain View, so any view with this id is accepted; the other lookups
      // cast to a specific class and throw ClassCastException on a mismatch.
      View grayView1 = rootView.findViewById(R.id.grayView1);
      if (grayView1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(R.id.ll1);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(R.id.ll2);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(R.id.ll3);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(R.id.ll4);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.markednessLinear;
      LinearLayout markednessLinear = rootView.findViewById(R.id.markednessLinear);
      if (markednessLinear == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = rootView.findViewById(R.id.messageTv);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.notifyTv;
      TextView notifyTv = rootView.findViewById(R.id.notifyTv);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      // An EditText is required here; a plain TextView with this id would fail the cast, though an
      // EditText would satisfy a TextView lookup.
      EditText searchEt = rootView.findViewById(R.id.searchEt);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = rootView.findViewById(R.id.topBgIv);
      if (topBgIv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a wrong root type shows up only after all ten
      // views are found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, grayView1, ll1, ll2, ll3, ll4,
          markednessLinear, messageTv, notifyTv, searchEt, topBgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports only the first missing view, even if later ones are absent
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
