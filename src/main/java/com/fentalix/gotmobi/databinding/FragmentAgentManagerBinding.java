/*
 * Wraps the views of layout fragment_agent_manager in one object: a FrameLayout root, a TabLayout
 * and a ViewPager2, held in final fields that the private constructor sets once. Both inflate
 * overloads inflate the layout and pass its root to bind. Callers with a root inflated elsewhere
 * can call bind directly. bind looks each child up once and throws instead of returning, so a
 * returned binding never holds a null view.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fentalix.gotmobi.R;

public final class FragmentAgentManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentAgentManagerBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tabLayoutTop, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayoutTop = tabLayoutTop;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the new root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentAgentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching: the parent only supplies layout params, and the
    // view is added just below. A true attachToParent needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_agent_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentManagerBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.tabLayout_top;
      TabLayout tabLayoutTop = rootView.findViewById(id);
      if (tabLayoutTop == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentAgentManagerBinding((FrameLayout) rootView, tabLayoutTop, viewpager);
    }
    // id still holds the last ID tried. If tabLayout_top is found but viewpager is not, this gives
    // the full resource name of R.id.viewpager, in the form package:id/entry, and the message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
