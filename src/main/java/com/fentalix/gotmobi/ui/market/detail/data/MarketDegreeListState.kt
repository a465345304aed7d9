package com.fentalix.gotmobi.ui.market.detail.data

import com.fentalix.gotmobi.network.bean.MarketItemResp

//磨损列表
data class MarketDegreeListState(
    var showLoading: Boolean = false,
    var showError: String? = null,
    var stat: Boolean = false,
    var showChangeBtn: Boolean = true,
    var dataList: List<MarketItemResp>? = null
)
