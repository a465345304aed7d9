/*
 * Models one listed sale item whose prices are kept as strings and parsed only when needed.
 * Equality and hashing use just id, market_name, itemid and appid, so copies that differ in price
 * or status count as the same item in sets and maps. Ordering is ascending by parsed selling
 * price.
 */
package com.fentalix.gotmobi.network.bean

import android.text.TextUtils
import java.io.Serializable
import java.util.Locale

data class SellItemResp(
    val id: Int,
    val market_hash_name: String? = "",
    val background_color: String? = "",
    val icon_url: String? = "",
    val market_name: String? = "",
    val name: String? = "",
    val name_color: String? = "",
    val type: String? = "",

    val weapon: String? = "",
    val itemSet: String? = "",
    val quality: String? = "",
    val rarity: String? = "",
    val exterior: String? = "",

    val duetime: String? = "",

    val floatvalue: String? = "",
    var sellingPrice: String? = "",
    var actualPrice: String? = "",

    val payMethod: String? = "",
    var onSaleFee: String? = "",


    val isOnline: Int,
    val orderItemsStatus: Int?,

    val cancelStatus: String? = "",

    val itemType: String? = "",
    val orderNumber: String? = "",


    val uid: String? = "",
    val buyerid: String? = "",
    val itemid: String? = "",
    val appid: Int,

    val saleCount: String? = "",
    val stickers: List<Sticker>?

) : Serializable, Comparable<SellItemResp> {

    /**
     * Declared in the class body, so the constructor and copy() do not carry it; every new
     * instance starts unchecked.
     */
    var isCheck = false
    var onShelfDesc: String? = null

    var isTypeTruePrice = false

    /**
     * Returns 0 for a null, empty or unparseable price, so "12.5" gives 12.5f while "abc" gives 0f
     * and sorts with the unpriced items.
     */
    fun getPriceFloat(): Float {
        if (TextUtils.isEmpty(sellingPrice)) return 0f

        return try {
            sellingPrice!!.toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    fun searchMatch(searchText: String): Boolean {
        // An empty query matches every item; otherwise a null name or type never matches.
        if (TextUtils.isEmpty(searchText)) return true

        // Substring match after lowercasing both sides.
        val nameMatch = market_name?.lowercase(Locale.CHINA)?.contains(searchText.lowercase(Locale.CHINA)) ?: false
        val typeMatch = type?.lowercase(Locale.CHINA)?.contains(searchText.lowercase(Locale.ROOT)) ?: false
        return nameMatch || typeMatch
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SellItemResp

        // 比较 id、market_name、itemid 和 appid 来判断相等性
        return id == other.id && market_name == other.market_name && itemid == other.itemid && appid == other.appid
    }

    /**
     * Combines the same four fields that equals compares, so equal items hash alike; change both
     * methods together.
     */
    override fun hashCode(): Int {
        // 返回对象的哈希码，这里使用属性的哈希码的简单组合
        var result = id
        result = 31 * result + (market_name?.hashCode() ?: 0)
        result = 31 * result + (itemid?.hashCode() ?: 0)
        result = 31 * result + appid
        return result
    }

    /**
     * Two items with the same price compare as 0 even when equals says they differ.
     */
    override fun compareTo(other: SellItemResp): Int {

        return this.getPriceFloat().compareTo(other.getPriceFloat())
    }
}
