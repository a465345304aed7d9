/*
 * Request data with an item count and classids, both strings, and appid defaulting to
 * GameEnum.CSGO.appId.
 */
package com.fentalix.gotmobi.network.bean

import com.fentalix.gotmobi.common.GameEnum

data class UnlockTimeReq(
    /**
     * 物品数量
     */
    var count: String,
    var classids: String,
    /**
     * 默认值:CSGO
     */
    var appid: String = GameEnum.CSGO.appId,
)
