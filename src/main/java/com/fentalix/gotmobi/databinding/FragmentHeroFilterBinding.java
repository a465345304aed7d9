/*
 * Gives typed access to the fragment_hero_filter layout: three RecyclerView and TextView pairs
 * named agile, intelligence and power, plus unlimitedTv, under a NestedScrollView root. Either
 * inflate overload builds the tree and calls bind. bind checks all seven views in a fixed order
 * and throws on the first absent one, so every field of a built binding is non-null. The lists are
 * stored as found; nothing here sets adapters or layout managers.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class FragmentHeroFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView agileRv;

  @NonNull
  public final TextView agileTv;

  @NonNull
  public final RecyclerView intelligenceRv;

  @NonNull
  public final TextView intelligenceTv;

  @NonNull
  public final RecyclerView powerRv;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView unlimitedTv;

  private FragmentHeroFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView agileRv, @NonNull TextView agileTv,
      @NonNull RecyclerView intelligenceRv, @NonNull TextView intelligenceTv,
      @NonNull RecyclerView powerRv, @NonNull TextView powerTv, @NonNull TextView unlimitedTv) {
    this.rootView = rootView;
    this.agileRv = agileRv;
    this.agileTv = agileTv;
    this.intelligenceRv = intelligenceRv;
    this.intelligenceTv = intelligenceTv;
    this.powerRv = powerRv;
    this.powerTv = powerTv;
    this.unlimitedTv = unlimitedTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeroFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters go unused and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeroFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets inflate return the layout's root instead of parent; attaching is handled by the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hero_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeroFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is agileRv, agileTv, intelligenceRv, intelligenceTv, powerRv, powerTv,
    // unlimitedTv. If powerRv and unlimitedTv were both absent, id would hold powerRv's id when
    // the block is left, and that is the name reported.
    missingId: {
      id = R.id.agileRv;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      RecyclerView agileRv = rootView.findViewById(R.id.agileRv);
      if (agileRv == null) {
        break missingId;
      }

      id = R.id.agileTv;
      TextView agileTv = rootView.findViewById(R.id.agileTv);
      if (agileTv == null) {
        break missingId;
      }

      id = R.id.intelligenceRv;
      RecyclerView intelligenceRv = rootView.findViewById(R.id.intelligenceRv);
      if (intelligenceRv == null) {
        break missingId;
      }

      id = R.id.intelligenceTv;
      TextView intelligenceTv = rootView.findViewById(R.id.intelligenceTv);
      if (intelligenceTv == null) {
        break missingId;
      }

      id = R.id.powerRv;
      RecyclerView powerRv = rootView.findViewById(R.id.powerRv);
      if (powerRv == null) {
        break missingId;
      }

      id = R.id.powerTv;
      TextView powerTv = rootView.findViewById(R.id.powerTv);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.unlimitedTv;
      TextView unlimitedTv = rootView.findViewById(R.id.unlimitedTv);
      if (unlimitedTv == null) {
        break missingId;
      }

      // The three RecyclerView and four TextView arguments must stay in constructor order;
      // swapping two of the same type would still compile.
      return new FragmentHeroFilterBinding((NestedScrollView) rootView, agileRv, agileTv,
          intelligenceRv, intelligenceTv, powerRv, powerTv, unlimitedTv);
    }
    // Resolves the integer id to its resource name, for example "com.fentalix.gotmobi:id/powerTv", so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
