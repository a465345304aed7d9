package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.common.GameEnum
import maqj.com.lib.network.login.LoginNetUtils

/**
 * steamLoginCookie defaults to LoginNetUtils.getSteamCookie() as read at construction, and may be null.
 */
data class TradeofferSendReq(
    var deliveryMethod: String,
    var steamLoginCookie: String? = LoginNetUtils.getSteamCookie(),
    /**
     * 订单号
     */
    val orderNumber: String,
    /**
     * 需交易的物品id
     */
    val assetid: String,
    /**
     * 默认值:CSGO
     */
    var appid: String = GameEnum.CSGO.appId,
    /**
     * 买家steamid64
     */
    var steamid: String,
)
