// Stand-in for XPopup's CenterPopupView: a popup whose content is the layout from getImplLayoutId().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, true);
    }

    protected abstract int getImplLayoutId();
}
