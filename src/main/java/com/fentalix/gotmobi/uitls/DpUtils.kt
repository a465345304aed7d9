/*
 * Performs the same pixel, dp and sp conversions as DisplayUtils but takes Resources directly and
 * has no fallback for screen size.
 */
package com.fentalix.gotmobi.uitls

import android.content.res.Resources
import android.util.TypedValue

object DpUtils {


    fun screenWidth(resources: Resources):Int{
        return resources.displayMetrics.widthPixels
    }

    fun screenHeight(resources: Resources):Int{
        return resources.displayMetrics.heightPixels
    }

    fun px2dip(resources: Resources, pxValue:Float):Int{
        val scale = resources.displayMetrics.density
        // Adding 0.5 before toInt rounds to nearest: at density 3, 100px gives 33 and 101px gives
        // 34.
        return (pxValue/scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dp2px(resources: Resources, dpValue: Float):Int{
        val scale = resources.displayMetrics.density
        return (dpValue*scale+0.5f).toInt()
    }

    /**
     * Int overload that gives the same result as the Float one, so callers need not convert.
     */
    fun dp2px(resources: Resources, dpValue: Int):Int{
        val scale = resources.displayMetrics.density
        return (dpValue*scale+0.5f).toInt()
    }



    fun dpTpx(resources: Resources,dpVal:Float):Int{
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpVal,resources.displayMetrics).toInt()
    }

    fun sp2px(resources: Resources,spValue:Float):Float{
        // scaledDensity includes the user's font size setting, and the result is left unrounded as
        // a Float.
        val fontScale = resources.displayMetrics.scaledDensity
        return spValue * fontScale
    }
}
