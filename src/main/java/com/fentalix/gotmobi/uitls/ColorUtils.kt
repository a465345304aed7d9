/*
 * Channel-level helpers for packed ARGB colour ints: each method splits a colour into alpha, red,
 * green and blue (or HSV), changes some parts and repacks them, and no state is kept, so the
 * methods can be called in any order.
 */
package com.fentalix.gotmobi.uitls

import android.graphics.Color
import kotlin.math.min

object ColorUtils {
    /**
     * Rebuilds the colour from red, green and blue only, so the alpha byte is dropped and the
     * result is always opaque.
     */
    fun toRgb(color: Int): Int {
        return Color.rgb(
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * 设置当前颜色的alpha
     * @param alpha 0-1
     */
    fun addAlpha(color: Int, alpha: Float): Int {
        // Scales the existing alpha rather than replacing it, so a colour with alpha 128 and
        // factor 0.5 gets alpha 64.
        return Color.argb(
            Math.round(Color.alpha(color) * alpha),
            Color.red(color), Color.green(color), Color.blue(color)
        )
    }

    /**
     * 设置当前颜色的亮度
     * @param dark 0-1
     */
    fun addDark(color: Int, dark: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the value (brightness) component is scaled; hue, saturation and the original alpha
        // are kept.
        hsv[2] *= dark
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    /**
     * 成倍的增加alpha
     */
    fun doubleAlpha(color: Int): Int {
        val originAlpha = Color.alpha(color)
        // Doubling is capped at 255: alpha 100 becomes 200, and alpha 200 becomes 255.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, min(originAlpha * 2, 255))
    }

    @JvmOverloads
    @Suppress("SameParameterValue")
    fun parseColor(color: String?, default: Int = Color.BLACK): Int {
        if (color == null) {
            return default
        }
        // Color.parseColor throws on text it cannot read, so malformed input falls back to the
        // default, just as null does.
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            default
        }
    }

    fun getFractionColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val startA = Color.alpha(startColor)
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)

        val endA = Color.alpha(endColor)
        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)

        // Each channel is interpolated linearly and truncated by toInt; with fraction 0.5, a
        // channel going from 0 to 255 gives 127.
        return Color.argb(
            (startA + (endA - startA) * fraction).toInt(),
            (startR + (endR - startR) * fraction).toInt(),
            (startG + (endG - startG) * fraction).toInt(),
            (startB + (endB - startB) * fraction).toInt()
        )
    }

    /**
     * 根据alpha计算statusBar颜色
     */
    fun calculateStatusColor(color: Int, alpha: Int): Int {
        if (alpha == 0) {
            return color
        }
        // Each channel is multiplied by 1 - alpha/255 and rounded to nearest, so alpha 128 turns a
        // red of 200 into 100, and alpha 255 gives black.
        val a = 1 - alpha / 255f
        var red = color shr 16 and 0xff
        var green = color shr 8 and 0xff
        var blue = color and 0xff
        red = (red * a + 0.5).toInt()
        green = (green * a + 0.5).toInt()
        blue = (blue * a + 0.5).toInt()
        // The input colour always comes back fully opaque, whatever its own alpha byte was.
        val alphaBits = 0xff shl 24
        return alphaBits or (red shl 16) or (green shl 8) or blue
    }
}
