package com.fentalix.gotmobi.uitls

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets a solid, rounded GradientDrawable as a view's background:
 * HllRoundBackground.with(context).solid(R.color.x).corner(12).into(view). The corner is in dp.
 */
class HllRoundBackground private constructor(private val context: Context) {
    private val drawable = GradientDrawable()

    fun solid(@ColorRes colorRes: Int): HllRoundBackground {
        drawable.setColor(ContextCompat.getColor(context, colorRes))
        return this
    }

    fun corner(radius: Int): HllRoundBackground {
        drawable.cornerRadius = DpUtils.dp2px(context.resources, radius).toFloat()
        return this
    }

    fun into(view: View) {
        view.background = drawable
    }

    companion object {
        fun with(context: Context): HllRoundBackground {
            return HllRoundBackground(context)
        }
    }
}
