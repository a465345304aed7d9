// Stand-in for XPopup's OnConfirmListener: called when a confirm popup is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
