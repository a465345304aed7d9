/*
 * Response data holding a BillQRCode plus total amount and trade number strings.
 */
package com.fentalix.gotmobi.network.bean

data class UnionPayResp(
    val billQRCode: BillQRCode,
    val totalAmount: String,
    val tradeNumber: String,
)
