// Stand-in for XPopup's XPopup.Builder: confirm popups (an AlertDialog) and custom popups.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, confirmListener, null);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            return new ConfirmPopupView(context, title, content, confirmListener, cancelListener);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Returned as is here, while the library first attaches this builder's popup settings
            // to it.
            return popupView;
        }
    }

    /** Title, content and cancel/confirm buttons; either button calls its listener and closes the popup. */
    private static class ConfirmPopupView extends BasePopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;

        ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                         OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            super(context);
            this.title = title;
            this.content = content;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
        }

        @Override
        protected Dialog createDialog() {
            // A platform AlertDialog here, while the library inflates its own confirm layout
            // inside an XPopup container.
            return new AlertDialog.Builder(getContext())
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton(android.R.string.cancel, (d, which) -> {
                        if (cancelListener != null) cancelListener.onCancel();
                    })
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                    })
                    .create();
        }
    }
}
