/*
 * Builds a request to list inventory items for sale. The constructor holds the totals, and init
 * converts each inventory item into an OnSaleItemReq stored in datas. datas stays null until init
 * runs. equals and hashCode cover only the four constructor fields.
 */
package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.uitls.GsonUtils

data class SellOnIntermediaryReq(

    val appid: String,
    val handlingFee: String,
    val totalPrice: String,
    val itemTotal: Int,

) {

    /**
     * Each call to init replaces this list as a whole.
     */
    var datas: List<OnSaleItemReq>? = null

    fun init(inventoryItem: List<InventoryItemResp>) {

        val items = mutableListOf<OnSaleItemReq>()

        // Adds one entry per inventory item, in input order, so an empty input leaves an empty
        // list rather than null. The listing link comes from the first market action, or is ""
        // when there is none.
        inventoryItem.forEach {goods->

            val onSaleItem = OnSaleItemReq(
                goods.appid,
                goods.market_hash_name,
                goods.assetid,
                goods.classid,
                goods.market_actions?.firstOrNull()?.link ?: "",
                goods.instanceid,
                goods.market_name,
                goods.name,
                goods.icon_url,
                goods.authInfo?.floatvalue?.toDouble(),
                goods.authInfo?.paintindex,
                goods.authInfo?.paintseed,
                "",
                goods.price
            ).apply {
                // Descriptions and stickers are sent as JSON strings, not as nested objects.
                descriptions  = GsonUtils.get().toJson(goods.descriptions)
                stickers = GsonUtils.get().toJson(goods.authInfo?.stickers)
                // The selling price is set only when the inventory item has one, so a null keeps
                // the default. The fields below are copied even when they are null.
                goods.sellingPrice?.let {
                    sellingPrice  = it
                }
                actualPrice = goods.actualPrice
                onSaleFee  = goods.onSaleFee
                onShelfDesc = goods.onShelfDesc
            }

            items.add(onSaleItem)
        }

        datas = items

    }

    /**
     * The item list is ignored here, so two requests with the same totals but different items are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellOnIntermediaryReq) return false

        return appid == other.appid &&
               handlingFee == other.handlingFee &&
               totalPrice == other.totalPrice &&
               itemTotal == other.itemTotal
    }

    override fun hashCode(): Int {
        var result = appid.hashCode()
        result = 31 * result + handlingFee.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + itemTotal
        return result
    }
}
