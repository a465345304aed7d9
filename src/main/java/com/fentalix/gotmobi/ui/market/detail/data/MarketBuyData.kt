/*
 * Purchase state: mutable loading, error and buyer-only-offer flags, plus a fixed order number and
 * asset id.
 */
package com.fentalix.gotmobi.ui.market.detail.data

class MarketBuyData(
    var showLoading: Boolean = false,
    var showError: String? = null,
    var onlyBuyerSendOffer: Boolean = false,
    //订单号
    val orderNumber: String,
    val assetid: String
)
