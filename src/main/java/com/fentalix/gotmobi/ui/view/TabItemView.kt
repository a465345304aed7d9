/*
 * A bold, centred 13 sp tab label that reserves room under its text. While selected, it draws a
 * short theme_green bar there and turns its text green; otherwise the text uses black_222222.
 */
package com.fentalix.gotmobi.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fentalix.gotmobi.R

class TabItemView(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color.theme_green)
    }

    /**
     * Each size is a dp value converted to px and rounded: at density 2, space is 8, the bar
     * height is 4 and the bar width is 40 px.
     */
    private val space = (4 * context.resources.displayMetrics.density + 0.5).toInt()
    private val myLineHeight = (2 * context.resources.displayMetrics.density + 0.5).toInt()
    private val myLineWidth = (20 * context.resources.displayMetrics.density + 0.5).toInt()

    init {
        gravity = Gravity.CENTER
        textSize = 13f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds the gap and the bar height below the measured text, so the bar never overlaps it.
        setMeasuredDimension(measuredWidth, measuredHeight + space + myLineHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (this.isSelected) {
            // The bar is centred across the content width between the start and end padding, and
            // sits just above the bottom padding.
            canvas?.drawRect(
                paddingLeft + (width - paddingStart - paddingEnd - myLineWidth) * 1f / 2,
                (height - paddingBottom - myLineHeight).toFloat(),
                paddingLeft + (width - paddingStart - paddingEnd - myLineWidth) * 1f / 2 + myLineWidth,
                (height - paddingBottom).toFloat(),
                paint
            )
            setTextColor(resources.getColor(R.color.theme_green))
        } else {
            setTextColor(resources.getColor(R.color.black_222222))
        }
    }

}
