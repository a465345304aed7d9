/*
 * State snapshot the view model posts around each list load: loading and error, whether it appends
 * a page, whether more remain, and the response.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

import com.fentalix.gotmobi.network.bean.BaseOrderListResp
import com.fentalix.gotmobi.network.bean.Want2buyResp

data class Want2BuyData constructor(
    var showLoading: Boolean = false,                    // 是否显示loading
    var showError: String? = null,
    val loaderMore: Boolean = false,                    // 是否需要加载更多
    val hasMoreData: Boolean = true,
    var dataList: BaseOrderListResp<Want2buyResp>? = null,
)
