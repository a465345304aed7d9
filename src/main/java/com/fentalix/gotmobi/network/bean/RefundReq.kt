/*
 * Holds the non-null outTradeNo string for a refund request object.
 */
package com.fentalix.gotmobi.network.bean

data class RefundReq(
    val outTradeNo: String,
)
