/*
 * Holds a buy-order list load state; unlike the list variant, loaderMore is read-only and defaults
 * to false.
 */
package com.fentalix.gotmobi.ui.me.mybought.data

import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp
import com.fentalix.gotmobi.network.bean.BuyOrderListResp

data class BoughtNetData(
    var showLoading: Boolean = false,
    var showError: String? = null,
    val loaderMore: Boolean = false,
    var dataList: BaseOrderDataListResp<BuyOrderListResp>? =null
)
