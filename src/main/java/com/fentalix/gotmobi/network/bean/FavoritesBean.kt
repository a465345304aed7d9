/*
 * A serializable favorite entry keyed by item id and app id. Equality and hashing ignore id and
 * the attached item responses.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

open class FavoritesBean(val itemid: String,
                         val appid: Int) : Serializable {
    var id: Int = 0
    var csgo_item: MarketItemResp? = null
    var dota2_item: MarketItemResp? = null

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FavoritesBean

        if (itemid != other.itemid) return false
        if (appid != other.appid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemid.hashCode()
        result = 31 * result + appid
        return result
    }


}
