package com.fentalix.gotmobi.uitls

import android.content.res.Resources

object StatusBarUtil {
    /**
     * The system's status bar height in pixels, 0 when the platform does not name one.
     */
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
