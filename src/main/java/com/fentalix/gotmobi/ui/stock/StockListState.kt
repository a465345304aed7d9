/*
 * Holds stock list state; only showLoading is read-only, the others are var.
 */
package com.fentalix.gotmobi.ui.stock

import com.fentalix.gotmobi.network.bean.InventoryItemResp

data class StockListState(
    val showLoading:Boolean= false,
    var loaderMore:Boolean=false,
    var dataList:List<InventoryItemResp>?=null,
    var listCount:Int=0,

)
