/*
 * Carries a delivery method and order number, with appid defaulting to GameEnum.CSGO.appId unless
 * overridden.
 */
package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.common.GameEnum

data class TradeofferUpdateReq(
    var deliveryMethod: String,

    /**
     * 订单号
     */
    val orderNumber: String,


    /**
     * 默认值:CSGO
     */
    var appid: String = GameEnum.CSGO.appId,
)
