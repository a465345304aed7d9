/*
 * Item detail with a float value and a nullable sticker list, which may be null.
 */
package com.fentalix.gotmobi.network.bean

data class MarketItemDetail(
    val floatvalue: Double,
    val stickers: List<com.fentalix.gotmobi.network.bean.Sticker>?
)
