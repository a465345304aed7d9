/*
 * Holds one list update: a loading flag, an append-or-replace flag and the items.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy.publishpurchase

import com.fentalix.gotmobi.network.bean.SellItemResp

data class PublishPurchaseListState(
    val showLoading: Boolean = false,
    val loaderMore: Boolean = false,
    var dataList: List<SellItemResp>? = null
)
