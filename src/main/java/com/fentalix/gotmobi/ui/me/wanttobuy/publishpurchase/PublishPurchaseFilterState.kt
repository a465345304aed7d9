/*
 * Holds purchase filter settings, defaulting to CSGO, time ordering on and no search text.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy.publishpurchase

import com.fentalix.gotmobi.common.GameEnum

data class PublishPurchaseFilterState(
    val game: GameEnum = GameEnum.CSGO,
    val timeFilterOrder: Boolean = true,
    val searchStr: String = ""
)
