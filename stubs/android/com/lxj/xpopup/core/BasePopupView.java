// Stand-in for XPopup's BasePopupView: a view shown in a dialog window by show() and closed by dismiss().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Runs once, before the popup is first shown. */
    protected void onCreate() {
    }

    /** The window the popup shows in: a dialog holding this view. */
    protected Dialog createDialog() {
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        d.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
