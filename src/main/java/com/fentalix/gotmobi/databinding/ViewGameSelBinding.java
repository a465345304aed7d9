/*
 * Binds the view_game_sel layout, whose views are inflated straight into a parent the caller must
 * supply rather than under a root of their own. inflate adds them to that parent and then binds
 * the parent itself, so getRoot returns the parent, and all five lookups search the parent's whole
 * subtree. There is no form without a parent and no attach flag.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ViewGameSelBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was passed to bind, which is the parent
   * when reached through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout csgoLinear;

  @NonNull
  public final ImageView csgoSelIv;

  @NonNull
  public final LinearLayout dotaLinear;

  @NonNull
  public final ImageView dotaSelIv;

  @NonNull
  public final LinearLayout gameFilterLinear;

  private ViewGameSelBinding(@NonNull View rootView, @NonNull LinearLayout csgoLinear,
      @NonNull ImageView csgoSelIv, @NonNull LinearLayout dotaLinear, @NonNull ImageView dotaSelIv,
      @NonNull LinearLayout gameFilterLinear) {
    this.rootView = rootView;
    this.csgoLinear = csgoLinear;
    this.csgoSelIv = csgoSelIv;
    this.dotaLinear = dotaLinear;
    this.dotaSelIv = dotaSelIv;
    this.gameFilterLinear = gameFilterLinear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameSelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check throws with the name "parent" before any inflation, so a null never reaches
    // the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate adds the new views to that root. The returned
    // view is not kept because binding goes through the parent.
    inflater.inflate(R.layout.view_game_sel, parent);
    // findViewById on the parent returns the first match in its tree, so children with the same
    // ids already in the parent can be found instead of the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ViewGameSelBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.csgoLinear;
      LinearLayout csgoLinear = rootView.findViewById(id);
      if (csgoLinear == null) {
        break missingId;
      }

      id = R.id.csgoSelIv;
      ImageView csgoSelIv = rootView.findViewById(id);
      if (csgoSelIv == null) {
        break missingId;
      }

      id = R.id.dotaLinear;
      LinearLayout dotaLinear = rootView.findViewById(id);
      if (dotaLinear == null) {
        break missingId;
      }

      id = R.id.dotaSelIv;
      ImageView dotaSelIv = rootView.findViewById(id);
      if (dotaSelIv == null) {
        break missingId;
      }

      id = R.id.gameFilterLinear;
      LinearLayout gameFilterLinear = rootView.findViewById(id);
      if (gameFilterLinear == null) {
        break missingId;
      }

      // The root is not cast here, so any View works as rootView.
      return new ViewGameSelBinding(rootView, csgoLinear, csgoSelIv, dotaLinear, dotaSelIv,
          gameFilterLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
