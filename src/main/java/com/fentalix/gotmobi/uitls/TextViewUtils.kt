/*
 * Helpers that style TextViews: they place one compound drawable sized to its minimum dimensions,
 * cycle a price-sort toggle kept in the view's tag and selected state, and build
 * SpannableStringBuilders with a foreground color (and an underline in one case). The sort state
 * is split across two fields: the tag ("0" or "1") records whether sorting is active, and
 * isSelected picks between the two active orders. priceSortClick reacts to taps, and
 * changePriceSortImg brings the view in line with a sort value from elsewhere. The mutiColorText
 * overloads differ in how the colored range is found: by first or last match, or by explicit
 * offsets.
 */
package com.fentalix.gotmobi.uitls

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fentalix.gotmobi.R

object TextViewUtils {
    /**
     * setCompoundDrawables does not size the drawable itself, so bounds are set first from its
     * minimum size. The three icon setters clear the other three compound slots. A null drawable
     * leaves the view untouched.
     */
    fun setTvStartIcon(drw: Drawable?, tv: TextView) {
        if (drw == null) return
        drw.setBounds(0, 0, drw.minimumWidth, drw.minimumHeight)
        tv.setCompoundDrawables(drw, null, null, null)
    }

    fun setTvEndIcon(drw: Drawable?, tv: TextView) {
        if (drw == null) return
        drw.setBounds(0, 0, drw.minimumWidth, drw.minimumHeight)
        tv.setCompoundDrawables(null, null, drw, null)
    }

    fun setTvTopIcon(drw: Drawable?, tv: TextView) {
        if (drw == null) return
        drw.setBounds(0, 0, drw.minimumWidth, drw.minimumHeight)
        tv.setCompoundDrawables(null, drw, null, null)
    }

    // 切换价格排序按钮的 tag、图标和选中状态，返回切换后的排序方式
    fun priceSortClick(tv: TextView): Int {
        // The tag is expected to start as "0". Repeated taps cycle through the states: tag "0"
        // goes to tag "1" selected (returns 1), then to tag "1" unselected (returns 2), then back
        // to tag "0" with the default icon (returns 0).
        var retInt = 0
        if (TextUtils.equals("0", tv.tag.toString())) {
            tv.tag = "1"
            setTvEndIcon(ContextCompat.getDrawable(tv.context, R.drawable.ic_sort_sel), tv)
            tv.isSelected = true
            retInt = 1
        } else {
            // With tag "1", isSelected tells the two active orders apart. Only the step after
            // order 2 resets the tag and icon.
            if (!tv.isSelected) {
                tv.tag = "0"
                setTvEndIcon(ContextCompat.getDrawable(tv.context, R.drawable.ic_sort_def), tv)
                tv.isSelected = false
            } else {
                tv.isSelected = false
                retInt = 2
            }
        }
        return retInt
    }

    /**
     * Maps an external sort value (0 none, 1 or 2 active) onto the view without touching the tag
     * when it is "0". For example, tag "0" with priceSort 2 shows the selected icon but leaves
     * isSelected false. A null priceSort counts as 0 in the first branch and matches nothing in
     * the second, so it changes nothing.
     */
    fun changePriceSortImg(tv: TextView, priceSort: Int?) {
        if (TextUtils.equals("0", tv.tag.toString())) {
            if ((priceSort ?: 0) > 0) {
                setTvEndIcon(ContextCompat.getDrawable(tv.context, R.drawable.ic_sort_sel), tv)
                tv.isSelected = priceSort == 1
            }
        } else {
            if (priceSort == 0) {
                setTvEndIcon(ContextCompat.getDrawable(tv.context, R.drawable.ic_sort_def), tv)
                tv.isSelected = false
                tv.tag = "0"
            }
        }
    }

    fun mutiColorText(
        context: Context,
        str: String?,
        colorStr: String,
        id: Int
    ): SpannableStringBuilder {
        if (str == null) return SpannableStringBuilder("")
        if (TextUtils.isEmpty(colorStr)) {
            return SpannableStringBuilder(str)
        }
        // Only the first occurrence is colored. For example, str "Total 12 of 12" with colorStr
        // "12" colors offsets 6 to 8.
        val start = str.indexOf(colorStr)
        // A missing substring returns the text unstyled rather than passing -1 to setSpan.
        if (start < 0) {
            return SpannableStringBuilder(str)
        }
        val end = start + colorStr.length
        val stringBuilder = SpannableStringBuilder(str)
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, id)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    fun mutiColorText(
        context: Context,
        str: String?,
        id: Int,
        start: Int,
        end: Int
    ): SpannableStringBuilder {
        // Offsets are taken as given. An out-of-range span makes setSpan throw, which is caught
        // and printed, and the text comes back uncolored.
        val stringBuilder = SpannableStringBuilder(str ?: "")
        try {
            stringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, id)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuilder
    }

    fun mutiColorText(
        context: Context,
        builder: SpannableStringBuilder,
        str: String,
        colorStr: String,
        id: Int
    ): SpannableStringBuilder {
        // Offsets come from str but are applied to builder, so str is expected to hold the
        // builder's text. lastIndexOf colors the final occurrence.
        val start = str.lastIndexOf(colorStr)
        val end = start + colorStr.length
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, id)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    fun mutiColorText(
        context: Context,
        builder: SpannableStringBuilder,
        str: String?,
        id: Int,
        start: Int,
        end: Int
    ): SpannableStringBuilder {
        // Adds a color span to a builder the caller already has, so several calls can stack colors
        // on one text.
        try {
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, id)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }

    fun mutiColorAndUnderLineText(
        context: Context,
        str: String,
        colorStr: String,
        id: Int
    ): SpannableStringBuilder {
        // The color span and the underline span cover the same range: the first occurrence of
        // colorStr.
        val start = str.indexOf(colorStr)
        val end = start + colorStr.length
        val stringBuilder = SpannableStringBuilder(str)
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, id)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }
}
