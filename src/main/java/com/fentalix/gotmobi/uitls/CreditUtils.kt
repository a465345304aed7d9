/*
 * Maps a credit score to a drawable in four bands: 100 and above, 90 to 99, 85 to 89, and
 * everything else, including negative scores; getCreditPic returns the small icon and getFullPic
 * the large image for the same bands.
 */
package com.fentalix.gotmobi.uitls

import androidx.annotation.DrawableRes
import com.fentalix.gotmobi.R

object CreditUtils {
    /**
     * 获取信誉分小头像
     */
    @DrawableRes
    fun getCreditPic(credit:Int):Int{
        // The bands do not overlap, so the order of the branches does not change the result; a
        // score of 84 falls through to the last branch.
        return when{
            credit in 90..99 ->{
                R.drawable.ic_credit_yl_min
            }
            credit >= 100 ->{
                R.drawable.ic_credit_jh_min
            }
            credit in 85..89 ->{
                R.drawable.ic_credit_middle_min
            }
            else ->{
                R.drawable.ic_credit_bad_min
            }
        }
    }

    /**
     * 获取信誉分大图
     */
    @DrawableRes
    fun getFullPic(credit: Int):Int{
        return when{
            credit in 90..99 -> {
                R.drawable.ic_credit_youliang
            }
            credit >= 100 -> {
                R.drawable.ic_credit_jihao
            }
            credit in 85..89 -> {
                R.drawable.ic_credit_midlle
            }
            else -> {
                R.drawable.ic_credit_bad
            }
        }
    }
}
