/*
 * Builds the request for putting inventory items on sale: init turns each inventory item into an
 * OnSaleItemReq and replaces itemData with the new list. itemData stays null until init runs.
 */
package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.uitls.GsonUtils

data class SellOnSelfReq(var appid: String) {

    var itemData: MutableList<OnSaleItemReq>? = null
    fun init(inventoryItem: MutableList<InventoryItemResp>) {
        val res = mutableListOf<OnSaleItemReq>()
        inventoryItem.forEach {
            // The market link is the first market action's link, or empty when there are none. The
            // float value becomes a Double, and the argument before price is always an empty
            // string.
            val onSaleItemReq = OnSaleItemReq(
                it.appid,
                it.market_hash_name,
                it.assetid,
                it.classid,
                it.market_actions?.firstOrNull()?.link ?: "",
                it.instanceid,
                it.market_name,
                it.name,
                it.icon_url,
                it.authInfo?.floatvalue?.toDouble(),
                it.authInfo?.paintindex,
                it.authInfo?.paintseed,
                "",
                it.price
            )
            onSaleItemReq.descriptions = GsonUtils.get().toJson(it.descriptions)
            onSaleItemReq.stickers = GsonUtils.get().toJson(it.authInfo?.stickers)
            // sellingPrice is copied only when non-null, so a null keeps the OnSaleItemReq
            // default.
            it.sellingPrice?.let {
                onSaleItemReq.sellingPrice = it
            }
            onSaleItemReq.actualPrice = it.actualPrice
            onSaleItemReq.onSaleFee = it.onSaleFee
            onSaleItemReq.onShelfDesc = it.onShelfDesc
            res.add(onSaleItemReq)

        }
        itemData = res


    }
}
