/*
 * Request naming an order number, with appid defaulting to the CSGO entry's appId.
 */
package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.common.GameEnum

data class CancelOrderReq(
    val orderNumber: String,
    var appid: String = GameEnum.CSGO.appId
)
