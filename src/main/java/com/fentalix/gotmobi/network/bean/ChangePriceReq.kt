/*
 * Price-change request for one appid; itemData stays null until initWithChangeSellPrice runs.
 */
package com.fentalix.gotmobi.network.bean

data class ChangePriceReq(
    var appid: String
) {
    var itemData: List<ChangePriceItemReq>? = null
    /**
     * Copies each item's five price fields in input order and replaces itemData; empty input
     * yields an empty list.
     */
    fun initWithChangeSellPrice(items: List<SellItemResp>) {
        val _itemData = arrayListOf<ChangePriceItemReq>()
        items.forEach {
            _itemData.add(ChangePriceItemReq(
                it.actualPrice,
                it.onSaleFee,
                it.onShelfDesc,
                it.sellingPrice,
                it.orderNumber,
            ))
        }
        this.itemData = _itemData
    }
}
