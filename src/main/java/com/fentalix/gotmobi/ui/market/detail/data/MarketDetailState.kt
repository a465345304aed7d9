/*
 * Pairs the selected game with the market item whose details are shown; both fields are read-only.
 */
package com.fentalix.gotmobi.ui.market.detail.data

import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.network.bean.MarketItemResp

data class MarketDetailState(
    //选择的游戏
    val game: GameEnum,
    //详细资料的数据
    val item: MarketItemResp
)
