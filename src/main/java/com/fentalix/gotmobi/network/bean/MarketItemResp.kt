/*
 * Holds one market item in a Serializable data class; nullable fields such as actions,
 * market_actions, price and rarity may be absent, while the rest must be present.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class MarketItemResp(
    val id: Int,
    val market_hash_name: String,
    val background_color: String,
    val icon_url: String, // 图标地址
    val market_name: String,
    val name: String,
    val name_color: String,
    val actions: List<Act>?,
    val market_actions: List<Act>?,
    val type: String?,
    val weapon: String?,
    val itemSet: String?,
    val quality: String,
    val rarity: String?,
    val exterior: String?,
    val duetime: String,
    val itemType: String,
    val saleCount: Int,
    val price: String?,
) : Serializable
