// Stand-in for XPopup's OnCancelListener: called when a confirm popup is cancelled.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
