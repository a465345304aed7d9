/*
 * Holds per-owner descriptions and tags for an item. From the descriptions it derives the moment
 * the item becomes tradable.
 */
package com.fentalix.gotmobi.network.bean

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 *Description: 商品受限信息

 */
data class GoodsAuthInfoBean(
    var owner_descriptions: MutableMap<String, OwnerDesc>?,
    val tags: HashMap<String, Tag>
) {
    /**
     * Falls back to the current time when there are no descriptions, or when none starts with the
     * tradable prefix. If several descriptions match, the last one iterated wins.
     */
    val time: Long
        get() {
            return if (owner_descriptions.isNullOrEmpty()) System.currentTimeMillis()
            else {
                var timeStr = ""
                owner_descriptions?.forEach { (key, _) ->
                    val desc = owner_descriptions!![key]
                    if (desc?.value != null && desc.value!!.startsWith("Tradable After ")) {
                        timeStr = desc.value!!.replace("Tradable After ", "").replace(" GMT", "")
                    }
                }
                if (TextUtils.isEmpty(timeStr)) {
                    return System.currentTimeMillis()
                } else {
                    // Parses the remaining text, of the form "MMM dd, yyyy (H:mm:ss)", as GMT.
                    // Text that does not fit makes parse throw.
                    val sdf = SimpleDateFormat("MMM dd, yyyy (H:mm:ss)", Locale.ENGLISH)
                    sdf.timeZone = TimeZone.getTimeZone("GMT")
                    val originDate: Date = sdf.parse(timeStr)
                    val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    sdf1.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                    val time = sdf1.parse(sdf1.format(originDate)).time
                    return time
                }
            }
        }
}
