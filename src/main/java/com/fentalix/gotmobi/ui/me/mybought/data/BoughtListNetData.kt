/*
 * Holds one buy-order list load state: loading flag, error text, order page, and loaderMore, which
 * callers must always pass.
 */
package com.fentalix.gotmobi.ui.me.mybought.data

import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp
import com.fentalix.gotmobi.network.bean.BuyOrderListResp

data class BoughtListNetData(
    var showLoading: Boolean = false,
    var showError: String? = null,
    var dataList: BaseOrderDataListResp<BuyOrderListResp>? = null,
    var loaderMore: Boolean
)
