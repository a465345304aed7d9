/*
 * Describes one item through nullable constructor fields, with a mutable sellingPrice and further
 * fields that callers set after construction.
 */
package com.fentalix.gotmobi.network.bean

data class OnSaleItemReq(
    val appid: String?,
    val market_hash_name: String?,
    val assetid: String?,
    val classid: String?,
    val actions: String?,
    val instanceid: String?,
    val market_name: String?,
    val name: String?,
    val icon_url: String?,
    val floatvalue: Double?,
    val paintindex: Int?,
    val paintseed: Int?,
    val customname: String?,
    var sellingPrice: String?,
) {
    /**
     * Properties declared in the class body are left out of the generated equals, hashCode,
     * toString and copy, so requests differing only here compare equal.
     */
    var actualPrice: String? = null

    var onSaleFee: String? = null

    var orderNumber: String? = null

    var onShelfDesc: String? = null

    var stickers: String? = null

    var descriptions: String? = null
}
