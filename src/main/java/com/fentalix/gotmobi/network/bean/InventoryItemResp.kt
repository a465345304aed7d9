/*
 * Holds one inventory item as parsed from a response, plus client-side state such as selection and
 * selling price kept in body properties. equals and hashCode judge identity by six fields, while
 * compareTo orders by the price string parsed to a float. Sorting a list therefore puts items in
 * ascending price, with unparsable prices ranked as zero. searchMatch filters items by a substring
 * of market_name or type, ignoring case.
 */
package com.fentalix.gotmobi.network.bean

import android.text.TextUtils
import java.io.Serializable
import java.util.Locale

data class InventoryItemResp(
    val appid: String? = "",
    val classid: String? = "",
    val instanceid: String? = "",
    val currency: String? = "",
    val background_color: String? = "",
    val icon_url: String? = "",
    val icon_url_large: String? = "",
    val tradable: Int = 0,
    val name: String? = "",
    val name_color: String? = "",
    val type: String? = "",
    val market_name: String? = "",
    val price: String,
    val market_hash_name: String? = "",
    val tags: List<Tag>? = null,
    var marketable: Int? = null,
    var market_tradable_restriction: Int? = null,
    var commodity: Int? = null,
    var putShelf: Int? = null,
    var assetid: String? = null,
    var orderType: String? = null,

    var itemid:Int? =null,
    var market_actions: List<Action>? = null,
    var actions: List<Action>?,
    var authInfo:AuthInfo? = null,
    var unlockTime:Long?=null,
    val descriptions: List<Description>? = null,

    val market_item_detail:MarketItemDetail?
) : Serializable, Comparable<InventoryItemResp> {
    /**
     * Properties declared here sit outside the constructor, so copy(), toString and equals do not
     * carry or compare them.
     */
    var isTypeTruePrice: Boolean = false

    var actualPrice: String? = null
    var isMarketPrice: Boolean = false
    var onShelfDesc:String? =null
    var onSaleFee: String? = null
    var isCheck:Boolean =false
    var sellingPrice:String? = null
    var orderNumber:String? = null
    /**
     * Returns 0f when price is empty or not numeric, for example "12.5" gives 12.5f and "abc"
     * gives 0f, so callers never see an exception.
     */
    fun getPriceFloat(): Float {
        if (TextUtils.isEmpty(price))
            return 0f
        return try {
            price.toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    /*
    * 搜索匹配     market_name 和 type 都可以根据这个搜索
    */
    fun searchMatch(searchText: String): Boolean {
        // An empty search text matches every item, so clearing the search shows the full list.
        if (TextUtils.isEmpty(searchText)) return true
        // A null market_name or type counts as no match for that side; either side matching is
        // enough.
        return (market_name?.lowercase(Locale.CHINA)?.contains(searchText.lowercase(Locale.CHINA)) == true) ||
                (type?.lowercase(Locale.CHINA)?.contains(searchText.lowercase(Locale.ROOT)) == true)
    }

    /**
     * Replaces the data-class equality so that price, tags and the mutable state fields do not
     * affect whether two items are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InventoryItemResp

        if (appid != other.appid) return false
        if (classid != other.classid) return false
        if (instanceid != other.instanceid) return false
        if (name != other.name) return false
        if (assetid != other.assetid) return false
        if (itemid != other.itemid) return false
        return true
    }

    /**
     * Hashes exactly the fields equals compares, with null counting as 0, so equal items always
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = appid?.hashCode() ?: 0
        result = 31 * result + (classid?.hashCode() ?: 0)
        result = 31 * result + (instanceid?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (assetid?.hashCode() ?: 0)
        result = 31 * result + (itemid ?: 0)
        return result
    }

    /**
     * Two items with the same parsed price compare as 0 even when equals says they differ.
     */
    override fun compareTo(other: InventoryItemResp): Int {
        return this.getPriceFloat().compareTo(other.getPriceFloat())
    }

    /**
     * Prints only constructor properties; body state such as actualPrice or isCheck is left out.
     */
    override fun toString(): String {
        return "InventoryItemResp(appid=$appid, classid=$classid, instanceid=$instanceid, currency=$currency, background_color=$background_color, icon_url=$icon_url, icon_url_large=$icon_url_large, tradable=$tradable, name=$name, name_color=$name_color, type=$type, market_name=$market_name, price=$price, market_hash_name=$market_hash_name, tags=$tags, marketable=$marketable, market_tradable_restriction=$market_tradable_restriction, commodity=$commodity, putShelf=$putShelf, assetid=$assetid, orderType=$orderType, itemid=$itemid, market_actions=$market_actions, actions=$actions, authInfo=$authInfo, unlockTime=$unlockTime, descriptions=$descriptions, market_item_detail=$market_item_detail)"
    }
}
