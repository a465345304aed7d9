/*
 * Converts between pixels, dp and sp using the display metrics of a Context, and reports screen
 * size with fixed fallbacks when no context is available.
 */
package com.fentalix.gotmobi.uitls

import android.content.Context
import android.util.TypedValue

import kotlin.jvm.JvmStatic

object DisplayUtils {

    //宽度
    fun screenWidth(context: Context?): Int {
        // A null context or missing metrics yields 1080, and screenHeight likewise yields 1920.
        return context?.resources?.displayMetrics?.widthPixels ?: 1080
    }

    //高度
    fun screenHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 1920
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Truncates instead of rounding as dp2px does: at density 1.5, 3dp gives 4 here but 5 from
     * dp2px.
     */
    fun dpTpx(context: Context, dpVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.resources.displayMetrics).toInt()
    }

    fun sp2px(context: Context, spValue: Float): Float {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return spValue * fontScale
    }

}
