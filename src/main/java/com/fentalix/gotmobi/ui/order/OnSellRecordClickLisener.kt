/*
 * Callbacks a host implements to react to actions on an order row: failure details, cancel, pay,
 * details.
 */
package com.fentalix.gotmobi.ui.order

import com.fentalix.gotmobi.network.bean.BuyOrderListResp

interface OnSellRecordClickLisener {
    fun showFailDetails(msg:BuyOrderListResp)
    fun cancelTask(type:String)
    fun pay(type:String)
    fun turn2Details(type: BuyOrderListResp)
}
