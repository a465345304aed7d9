/*
 * Gives typed access to the views of the dialog_fragment_pay_type layout through seventeen public
 * final fields, so callers avoid repeated lookups. Both inflate overloads end in bind, and callers
 * that already hold an inflated root can call bind directly. bind resolves every required id
 * before it calls the private constructor. An instance therefore exists only when all views were
 * found; if any is absent, bind throws and no object is built.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class DialogFragmentPayTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which types it as ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alipayCbIv;

  @NonNull
  public final ImageView alipayIv;

  @NonNull
  public final ImageView antCbIv;

  @NonNull
  public final TextView antDetailTv;

  @NonNull
  public final ImageView antIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ImageView unionCbIv;

  @NonNull
  public final TextView unionDetailIv;

  @NonNull
  public final ImageView unionIv;

  @NonNull
  public final ImageView wechatCbIv;

  @NonNull
  public final TextView wechatDetailTv;

  @NonNull
  public final ImageView wechatIv;

  /**
   * Private, so bind is the only way to create an instance, and each field is assigned exactly
   * once here.
   */
  private DialogFragmentPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alipayCbIv, @NonNull ImageView alipayIv, @NonNull ImageView antCbIv,
      @NonNull TextView antDetailTv, @NonNull ImageView antIv, @NonNull TextView cancelTv,
      @NonNull View lineView, @NonNull View lineView2, @NonNull TextView sureTv,
      @NonNull TextView tips, @NonNull ImageView tvClose, @NonNull ImageView unionCbIv,
      @NonNull TextView unionDetailIv, @NonNull ImageView unionIv, @NonNull ImageView wechatCbIv,
      @NonNull TextView wechatDetailTv, @NonNull ImageView wechatIv) {
    this.rootView = rootView;
    this.alipayCbIv = alipayCbIv;
    this.alipayIv = alipayIv;
    this.antCbIv = antCbIv;
    this.antDetailTv = antDetailTv;
    this.antIv = antIv;
    this.cancelTv = cancelTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.sureTv = sureTv;
    this.tips = tips;
    this.tvClose = tvClose;
    this.unionCbIv = unionCbIv;
    this.unionDetailIv = unionDetailIv;
    this.unionIv = unionIv;
    this.wechatCbIv = wechatCbIv;
    this.wechatDetailTv = wechatDetailTv;
    this.wechatIv = wechatIv;
  }

  /**
   * Returns the same root object that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes on the layout's root are not turned into
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogFragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies LayoutParams; attaching it
    // here instead would make inflate return the parent rather than the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_pay_type, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPayTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view;
    // for example, if alipayCbIv and alipayIv are found but antCbIv is not, id equals R.id.antCbIv
    // when the error is built.
    int id;
    missingId: {
      id = R.id.alipayCbIv;
      // findViewById searches rootView and its descendants; the assignment casts the result, so a
      // view with this id but another class throws ClassCastException instead of being reported as
      // missing.
      ImageView alipayCbIv = rootView.findViewById(id);
      if (alipayCbIv == null) {
        break missingId;
      }

      id = R.id.alipayIv;
      ImageView alipayIv = rootView.findViewById(id);
      if (alipayIv == null) {
        break missingId;
      }

      id = R.id.antCbIv;
      ImageView antCbIv = rootView.findViewById(id);
      if (antCbIv == null) {
        break missingId;
      }

      id = R.id.antDetailTv;
      TextView antDetailTv = rootView.findViewById(id);
      if (antDetailTv == null) {
        break missingId;
      }

      id = R.id.antIv;
      ImageView antIv = rootView.findViewById(id);
      if (antIv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.unionCbIv;
      ImageView unionCbIv = rootView.findViewById(id);
      if (unionCbIv == null) {
        break missingId;
      }

      id = R.id.unionDetailIv;
      TextView unionDetailIv = rootView.findViewById(id);
      if (unionDetailIv == null) {
        break missingId;
      }

      id = R.id.unionIv;
      ImageView unionIv = rootView.findViewById(id);
      if (unionIv == null) {
        break missingId;
      }

      id = R.id.wechatCbIv;
      ImageView wechatCbIv = rootView.findViewById(id);
      if (wechatCbIv == null) {
        break missingId;
      }

      id = R.id.wechatDetailTv;
      TextView wechatDetailTv = rootView.findViewById(id);
      if (wechatDetailTv == null) {
        break missingId;
      }

      id = R.id.wechatIv;
      ImageView wechatIv = rootView.findViewById(id);
      if (wechatIv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new DialogFragmentPayTypeBinding((ConstraintLayout) rootView, alipayCbIv, alipayIv,
          antCbIv, antDetailTv, antIv, cancelTv, lineView, lineView2, sureTv, tips, tvClose,
          unionCbIv, unionDetailIv, unionIv, wechatCbIv, wechatDetailTv, wechatIv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and the inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
