/*
 * Binds the item_message layout to its three required views and its ConstraintLayout root. inflate
 * creates the tree, attaches it only on request and passes it to bind. bind builds the binding
 * only if all three lookups succeed, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalix.gotmobi.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private so that instances come only from bind, which rejects null views.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView msgTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.msgTv = msgTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root and not the parent. The parent,
    // when given, still provides layout parameters.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path below knows which view was missing.
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemMessageBinding((ConstraintLayout) rootView, bottomLine, msgTv, timeTv);
    }
    // Converts the id of the first missing view, in the order bottomLine, msgTv, timeTv, to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
