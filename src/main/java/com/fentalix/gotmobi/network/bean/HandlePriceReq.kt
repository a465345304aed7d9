/*
 * Request body for handling an order's trade offer; for each new instance built without them,
 * appid defaults to the CSGO app id and steamLoginCookie is re-read from LoginNetUtils.
 */
package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.common.GameEnum
import maqj.com.lib.network.login.LoginNetUtils

data class HandlePriceReq(
        var appid: String = GameEnum.CSGO.appId,
        val orderNumber: String,
        val tradeofferid: String,
        var steamLoginCookie: String? = LoginNetUtils.getSteamCookie(),
        var type: String,
        var way: String
)
