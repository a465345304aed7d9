/*
 * Carries one list update: a loading flag, whether to append, and the page of items.
 */
package com.fentalix.gotmobi.ui.market

import com.fentalix.gotmobi.network.bean.MarketItemResp

data class MarketListState(
    val showLoading: Boolean = false,
    val loaderMore:Boolean = false,
    var dataList:List<MarketItemResp>?=null
)
