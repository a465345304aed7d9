/*
 * Purchase request naming the app, the payment method and the order number.
 */
package com.fentalix.gotmobi.network.bean

data class MarketBuyReq(val appid: String, val paymethod: String, val orderNumber: String)
