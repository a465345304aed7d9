/*
 * Holds a market item's detail data and converts it into a list-row MarketItemResp, reusing the
 * price from an existing list row. Serializable allows instances to pass through Java
 * serialization.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class MarketItemDetailResp (
    var actions: List<Act>?,
    var background_color: String,
    var duetime: String,
    var exterior: String?,
    var icon_url: String,
    var id: Int,
    var itemSet: String?,
    var itemType: String,
    var market_actions: List<Act>?,
    var market_hash_name: String,
    var market_name: String,
    var name: String,
    var name_color: String,
    var quality: String,
    var rarity: String,
    var type: String?,
    var weapon: String?,
    val total: Int,
    val onSale_putItem_csgos: List<OnSalePutItemCsgo>,
    val onSale_putItem_dota2s: List<OnSalePutItemCsgo>,
    val yesdayFinalPrice: List<List<String>>
) : Serializable {

    /**
     * Only item.price is read from the argument; every other value comes from this detail object.
     */
    fun parseList(item: MarketItemResp): MarketItemResp {
        // Arguments are positional, so their order must match MarketItemResp's constructor; the
        // fixed "" and 0 fill the slots after duetime.
        return MarketItemResp(
                id,
                market_hash_name,
                background_color,
                icon_url,
                market_name,
                name,
                name_color,
                actions,
                market_actions,
                type,
                weapon,
                itemSet,
                quality,
                rarity,
                exterior,
                duetime,
                "",
                0,
                item.price
        )
    }
}
