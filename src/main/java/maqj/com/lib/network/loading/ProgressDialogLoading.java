/*
 * Shows a ProgressDialog tied to an Activity while work runs, and hides it on success or error
 * while ignoring the message.
 */
package maqj.com.lib.network.loading;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogLoading implements ILoading {
    private ProgressDialog dialog;
    /**
     * Only false has an effect: showLoading then makes the dialog non-cancelable before showing
     * it.
     */
    private boolean cancelAble = true;
    private Activity mContext;

    public ProgressDialogLoading(Activity mContext) {
        dialog = new ProgressDialog(mContext);
        this.mContext = mContext;
    }

    public void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }

    @Override
    public void showLoading() {
        try {
            // Does not show the dialog if the Activity is finishing or destroyed, because showing
            // a dialog there can throw.
            if (dialog == null || mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
                return;
            }
            // Calling this again while the dialog is visible does nothing.
            if (!dialog.isShowing()){
                if (!cancelAble) {
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void successWithLoading(String msg) {
        hide();
    }

    @Override
    public void errorWithLoading(String msg) {
        hide();
    }

    public void hide() {
        try {
            if (dialog != null && mContext != null) {
                if (dialog.isShowing()) {
                    // cancel also dismisses the dialog and fires any cancel listener, so the
                    // dismiss that follows has nothing left to close.
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
