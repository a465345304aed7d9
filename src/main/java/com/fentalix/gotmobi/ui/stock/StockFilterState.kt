/*
 * Immutable stock filter settings defaulting to CSGO, true flags and an empty search.
 */
package com.fentalix.gotmobi.ui.stock

import com.fentalix.gotmobi.common.GameEnum

data class StockFilterState(
    val sellTitle:Boolean=true,
    val game:GameEnum = GameEnum.CSGO,
    val timeFilterOrder:Boolean = true,
    val searchStr:String="",
)
