/*
 * Pairs an order number with a trade offer id as response data.
 */
package com.fentalix.gotmobi.network.bean

data class TradeofferSendResp(
    val orderNumber: String,
    val tradeofferid: String,
)
