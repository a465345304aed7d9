/*
 * Describes the market screen's selected tab and game, plus search and time-order fields, as
 * published by the view model.
 */
package com.fentalix.gotmobi.ui.market

import com.fentalix.gotmobi.common.GameEnum

data class MarketFilterState(
        val sellTitle: Boolean = true,
        val game: GameEnum = GameEnum.CSGO,
        val timeFilterOrder: Boolean = true,
        val searchStr: String = "",
)
