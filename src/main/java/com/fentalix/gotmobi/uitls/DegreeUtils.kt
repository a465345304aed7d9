/*
 * Turns wear-condition data into display. formatName maps category codes to the six Chinese wear
 * labels, and parseDegree pulls such a label out of the trailing parentheses of a market name.
 * degree or degreeTwoWords then writes a full or two-character label, with a matching background
 * colour, to a TextView. showRanking answers a yes/no question from a type code alone, and no
 * state is kept between calls.
 */
package com.fentalix.gotmobi.uitls

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fentalix.gotmobi.R

object DegreeUtils {

    /**
     * Known labels show the view with text and background; anything else hides the view.
     */
    fun degree(degreeStr: String, tv: TextView) {
        // Visibility is reset first because the same view may have been hidden by an earlier call
        // with an unknown label.
        tv.visibility = View.VISIBLE
        when (degreeStr) {
            "崭新出厂" -> {
                tv.text = "崭新出厂"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree0_f2724b))
            }
            "无涂装" -> {
                tv.text = "无涂装"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree1_f58c3e))
            }
            "略有磨损" -> {
                tv.text = "略有磨损"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree2_6189fe))
            }
            "久经沙场" -> {
                tv.text = "久经沙场"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree3_94a2c9))
            }
            "战痕累累" -> {
                tv.text = "战痕累累"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree4_7f8492))
            }
            "破损不堪" -> {
                tv.text = "破损不堪"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree5_7f7f7f))
            }
            else -> {
                tv.visibility = View.GONE
            }
        }
    }

    /**
     * Accepts the same six labels and uses the same colours as degree, but writes a two-character
     * abbreviation; anything else, including an empty string, hides the view.
     */
    fun degreeTwoWords(degreeStr: String, tv: TextView) {
        tv.visibility = View.VISIBLE
        when (degreeStr) {
            "崭新出厂" -> {
                tv.text = "崭新"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree0_f2724b))
            }
            "无涂装" -> {
                tv.text = "无涂"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree1_f58c3e))
            }
            "略有磨损" -> {
                tv.text = "略磨"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree2_6189fe))
            }
            "久经沙场" -> {
                tv.text = "久经"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree3_94a2c9))
            }
            "战痕累累" -> {
                tv.text = "战痕"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree4_7f8492))
            }
            "破损不堪" -> {
                tv.text = "破损"
                tv.setBackgroundColor(ContextCompat.getColor(tv.context, R.color.degree5_7f7f7f))
            }
            else -> {
                tv.visibility = View.GONE
            }
        }
    }

    /**
     * Returns one of the labels that degree and degreeTwoWords accept, or an empty string for
     * unknown codes, which those methods treat as unknown and hide the view.
     */
    fun formatName(str: String):String {
        return when (str) {
            "WearCategory0" -> {
                "崭新出厂"
            }
            "WearCategory1" -> {
                "略有磨损"
            }
            "WearCategory2" -> {
                "久经沙场"
            }
            "WearCategory3" -> {
                "破损不堪"
            }
            "WearCategory4" -> {
                "战痕累累"
            }
            "WearCategoryNA" -> {
                "无涂装"
            }
            else -> {
                ""
            }
        }
    }


    /**
     * Takes the text between the last ASCII opening parenthesis and the final closing one, so
     * "刺刀（★） | 渐变大理石 (崭新出厂)" gives "崭新出厂", because the full-width brackets are not matched; null,
     * empty text or names not ending in ")" give an empty string.
     */
    fun parseDegree(marketName:String?):String{
        return if (TextUtils.isEmpty(marketName)){
            ""
        }else if (marketName!!.endsWith(")")){
            val index = marketName.lastIndexOf("(")
            if (marketName.length <= index+1){
                ""
            }else{
                marketName.substring(index+1,marketName.length-1)
            }
        }else{
            ""
        }
    }

    /**
     * Returns false only for the listed type codes, matched exactly; null and every other code
     * return true.
     */
    fun showRanking(type:String?):Boolean{
        return when(type){
            "CSGO_Type_Ticket", "CSGO_Type_Spray", "CSGO_Type_Tool", "CSGO_Tool_GiftTag","CSGO_Tool_Patch",
                "CSGO_Type_WeaponCase", "CSGO_Type_Collectible", "Type_CustomPlayer","CSGO_Type_MusicKit",
                "CSGO_Tool_Sticker"->false
            else -> true
        }
    }



}
