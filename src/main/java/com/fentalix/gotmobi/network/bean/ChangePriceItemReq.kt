/*
 * One order's price fields, all nullable, so any of them may be absent.
 */
package com.fentalix.gotmobi.network.bean

data class ChangePriceItemReq(
    val actualPrice: String?,
    val onSaleFee: String?,
    val onShelfDesc: String?,
    val sellingPrice: String?,
    val orderNumber: String?
)
