package com.fentalix.gotmobi.ui.sell

import com.fentalix.gotmobi.common.GameEnum

//点击筛选/搜索/tab 需要做的数据
data class SellFilterState(
    val sellTitle: Boolean = true,
    val game:GameEnum = GameEnum.CSGO,
    val timeFilterOrder: Boolean = true,
    val searchStr: String = ""
)
