/*
 * Builds a supply request whose appid, buyerid and buyingid are fixed at construction, while init
 * turns a list of InventoryItemResp into the OnSaleItemReq list held in itemData. Each inventory
 * entry maps to exactly one request item, in the same order. Entries whose putShelf is not 2 copy
 * their full item details, and putShelf 2 entries keep only price and order number. itemData stays
 * null until init runs, so init must be called before itemData is read.
 */
package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.uitls.GsonUtils

data class SupplyReq(
    val appid: String,
    val buyerid: String,
    val buyingid: String
) {
    /**
     * Declared outside the constructor, so the data class equals, hashCode and toString ignore it.
     */
    var itemData: List<OnSaleItemReq>? = null

    fun init(inventoryItem: List<InventoryItemResp>) {
        val localOnSaleItem: MutableList<OnSaleItemReq> = mutableListOf()

        for (inventoryItemBean in inventoryItem) {
            // Items already on shelf (putShelf == 2) only carry their order number and price
            if (inventoryItemBean.putShelf != 2) {
                localOnSaleItem.add(
                    OnSaleItemReq(
                        inventoryItemBean.appid,
                        inventoryItemBean.market_hash_name,
                        inventoryItemBean.assetid,
                        inventoryItemBean.classid,
                        inventoryItemBean.market_actions?.firstOrNull()?.link ?: "",
                        inventoryItemBean.instanceid,
                        inventoryItemBean.market_name,
                        inventoryItemBean.name,
                        inventoryItemBean.icon_url,
                        inventoryItemBean.authInfo?.floatvalue,
                        inventoryItemBean.authInfo?.paintindex,
                        inventoryItemBean.authInfo?.paintseed,
                        "",
                        inventoryItemBean.price
                    ).apply {
                        // Nested descriptions and stickers are stored as JSON text built by the
                        // shared Gson instance.
                        this.descriptions = GsonUtils.get().toJson(inventoryItemBean.descriptions)
                        this.stickers = GsonUtils.get().toJson(inventoryItemBean.authInfo?.stickers)
                        // Overwrites sellingPrice only when the inventory item has one, otherwise
                        // keeping the request's default.
                        inventoryItemBean.sellingPrice?.let { this.sellingPrice = it }
                        this.actualPrice = inventoryItemBean.actualPrice
                        this.onSaleFee = inventoryItemBean.onSaleFee
                    }
                )
            } else {
                localOnSaleItem.add(
                    OnSaleItemReq(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        inventoryItemBean.price
                    ).apply {
                        this.orderNumber = inventoryItemBean.orderNumber
                    }
                )
            }

        }
        // Replaces any list from an earlier init call rather than appending to it, and an empty
        // input gives an empty list.
        this.itemData = localOnSaleItem
    }
}
