/*
 * Holds direct references to the views of the fragment_me layout: a NestedScrollView root and
 * twenty-eight views inside it, found by id. Both inflate methods end in bind, as does any caller
 * holding an already inflated tree. bind looks up each id in a fixed order and passes the results
 * to the private constructor. At the first id that yields no view, bind throws a
 * NullPointerException naming that resource, so no binding is ever returned with a null field.
 * After construction every field is final and just exposes its view.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as the concrete NestedScrollView
   * so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aboutUsinear;

  @NonNull
  public final ImageView authIv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView balanceTv;

  /**
   * The field name matches its layout id, R.id.buyRecordLienar, exactly as spelled, so a search
   * for either one finds the other.
   */
  @NonNull
  public final LinearLayout buyRecordLienar;

  @NonNull
  public final LinearLayout buyingManagementLinear;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final LinearLayout creditLinear;

  @NonNull
  public final ImageView creditWorthinessIv;

  @NonNull
  public final LinearLayout helpCenterLinear;

  @NonNull
  public final LinearLayout intermediaryManagementLinear;

  @NonNull
  public final LinearLayout itemsLinear;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout markednessLinear;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final TextView mobiTv;

  @NonNull
  public final LinearLayout ordersLinear;

  @NonNull
  public final LinearLayout rateLinear;

  /**
   * Spelled the same as its id, R.id.rechargeLienar, which bind looks up under that exact name.
   */
  @NonNull
  public final LinearLayout rechargeLienar;

  @NonNull
  public final LinearLayout sellRecordLinear;

  @NonNull
  public final LinearLayout serviceLinear;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final ImageView topBgIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout withdrawLinear;

  private FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aboutUsinear, @NonNull ImageView authIv, @NonNull ImageView avatarIv,
      @NonNull TextView balanceTv, @NonNull LinearLayout buyRecordLienar,
      @NonNull LinearLayout buyingManagementLinear, @NonNull TextView collectTv,
      @NonNull LinearLayout creditLinear, @NonNull ImageView creditWorthinessIv,
      @NonNull LinearLayout helpCenterLinear, @NonNull LinearLayout intermediaryManagementLinear,
      @NonNull LinearLayout itemsLinear, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull ProgressBar loading,
      @NonNull LinearLayout markednessLinear, @NonNull ImageView messageIv, @NonNull TextView mobiTv,
      @NonNull LinearLayout ordersLinear, @NonNull LinearLayout rateLinear,
      @NonNull LinearLayout rechargeLienar, @NonNull LinearLayout sellRecordLinear,
      @NonNull LinearLayout serviceLinear, @NonNull ImageView settingIv, @NonNull ImageView topBgIv,
      @NonNull TextView userNameTv, @NonNull LinearLayout withdrawLinear) {
    // Only references are stored; no view is read or changed here, so binding has no visible
    // effect on the layout.
    this.rootView = rootView;
    this.aboutUsinear = aboutUsinear;
    this.authIv = authIv;
    this.avatarIv = avatarIv;
    this.balanceTv = balanceTv;
    this.buyRecordLienar = buyRecordLienar;
    this.buyingManagementLinear = buyingManagementLinear;
    this.collectTv = collectTv;
    this.creditLinear = creditLinear;
    this.creditWorthinessIv = creditWorthinessIv;
    this.helpCenterLinear = helpCenterLinear;
    this.intermediaryManagementLinear = intermediaryManagementLinear;
    this.itemsLinear = itemsLinear;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.loading = loading;
    this.markednessLinear = markednessLinear;
    this.messageIv = messageIv;
    this.mobiTv = mobiTv;
    this.ordersLinear = ordersLinear;
    this.rateLinear = rateLinear;
    this.rechargeLienar = rechargeLienar;
    this.sellRecordLinear = sellRecordLinear;
    this.serviceLinear = serviceLinear;
    this.settingIv = settingIv;
    this.topBgIv = topBgIv;
    this.userNameTv = userNameTv;
    this.withdrawLinear = withdrawLinear;
  }

  /**
   * Returns exactly the view passed to bind, which for an inflated binding is the new layout root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent; a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if an id is missing the new view is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView holding all these ids, not only one
   * made by inflate.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out to the reporting code after it and skips the
    // constructor; the block can only end by return or by break.
    missingId: {
      // Lookups stop at the first null, so if both authIv and userNameTv were absent, only authIv
      // would appear in the message.
      id = R.id.aboutUsinear;
      // findViewById searches the whole subtree under rootView, including rootView itself, so
      // these views may be nested at any depth.
      LinearLayout aboutUsinear = (LinearLayout) rootView.findViewById(id);
      if (aboutUsinear == null) {
        break missingId;
      }

      id = R.id.authIv;
      ImageView authIv = (ImageView) rootView.findViewById(id);
      if (authIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageView avatarIv = (ImageView) rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = (TextView) rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.buyRecordLienar;
      LinearLayout buyRecordLienar = (LinearLayout) rootView.findViewById(id);
      if (buyRecordLienar == null) {
        break missingId;
      }

      id = R.id.buyingManagementLinear;
      LinearLayout buyingManagementLinear = (LinearLayout) rootView.findViewById(id);
      if (buyingManagementLinear == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = (TextView) rootView.findViewById(id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.creditLinear;
      LinearLayout creditLinear = (LinearLayout) rootView.findViewById(id);
      if (creditLinear == null) {
        break missingId;
      }

      id = R.id.creditWorthinessIv;
      ImageView creditWorthinessIv = (ImageView) rootView.findViewById(id);
      if (creditWorthinessIv == null) {
        break missingId;
      }

      id = R.id.helpCenterLinear;
      LinearLayout helpCenterLinear = (LinearLayout) rootView.findViewById(id);
      if (helpCenterLinear == null) {
        break missingId;
      }

      id = R.id.intermediaryManagementLinear;
      LinearLayout intermediaryManagementLinear = (LinearLayout) rootView.findViewById(id);
      if (intermediaryManagementLinear == null) {
        break missingId;
      }

      id = R.id.itemsLinear;
      LinearLayout itemsLinear = (LinearLayout) rootView.findViewById(id);
      if (itemsLinear == null) {
        break missingId;
      }

      // The cast assumes the view with this id is a LinearLayout; a view of another type would
      // throw ClassCastException, not the missing-view error.
      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = (LinearLayout) rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      // The only ProgressBar looked up; like every other lookup, a missing one stops binding.
      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.markednessLinear;
      LinearLayout markednessLinear = (LinearLayout) rootView.findViewById(id);
      if (markednessLinear == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = (ImageView) rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.mobiTv;
      TextView mobiTv = (TextView) rootView.findViewById(id);
      if (mobiTv == null) {
        break missingId;
      }

      id = R.id.ordersLinear;
      LinearLayout ordersLinear = (LinearLayout) rootView.findViewById(id);
      if (ordersLinear == null) {
        break missingId;
      }

      id = R.id.rateLinear;
      LinearLayout rateLinear = (LinearLayout) rootView.findViewById(id);
      if (rateLinear == null) {
        break missingId;
      }

      id = R.id.rechargeLienar;
      LinearLayout rechargeLienar = (LinearLayout) rootView.findViewById(id);
      if (rechargeLienar == null) {
        break missingId;
      }

      id = R.id.sellRecordLinear;
      LinearLayout sellRecordLinear = (LinearLayout) rootView.findViewById(id);
      if (sellRecordLinear == null) {
        break missingId;
      }

      id = R.id.serviceLinear;
      LinearLayout serviceLinear = (LinearLayout) rootView.findViewById(id);
      if (serviceLinear == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = (ImageView) rootView.findViewById(id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = (ImageView) rootView.findViewById(id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = (TextView) rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.withdrawLinear;
      LinearLayout withdrawLinear = (LinearLayout) rootView.findViewById(id);
      if (withdrawLinear == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-eight lookups succeed, so a root that is not
      // a NestedScrollView fails with ClassCastException only when every id is present.
      return new FragmentMeBinding((NestedScrollView) rootView, aboutUsinear, authIv, avatarIv,
          balanceTv, buyRecordLienar, buyingManagementLinear, collectTv, creditLinear,
          creditWorthinessIv, helpCenterLinear, intermediaryManagementLinear, itemsLinear, ll1, ll2,
          ll3, loading, markednessLinear, messageIv, mobiTv, ordersLinear, rateLinear,
          rechargeLienar, sellRecordLinear, serviceLinear, settingIv, topBgIv, userNameTv,
          withdrawLinear);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/withdrawLinear and names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no caller ever gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
