package com.fentalix.gotmobi.ui.sell

import com.fentalix.gotmobi.network.bean.SellItemResp

//加载数据的状态
data class SellListState(
    val showLoading: Boolean = false,
    val loaderMore: Boolean = false,
    var dataList: List<SellItemResp>? = null,
)
