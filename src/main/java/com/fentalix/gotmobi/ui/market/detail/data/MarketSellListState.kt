/*
 * Sell-list state: loading, error, market type and detail data are mutable, and the last two start
 * null; only loaderMore is read-only, so changing it needs copy().
 */
package com.fentalix.gotmobi.ui.market.detail.data

import com.fentalix.gotmobi.common.MarketType
import com.fentalix.gotmobi.network.bean.MarketItemDetailResp

data class MarketSellListState(
    var showLoading: Boolean = false,
    var showError: String? = null,
    var marketType: MarketType? = null,
    var dataList: MarketItemDetailResp? = null,
    val loaderMore:Boolean = false
)
