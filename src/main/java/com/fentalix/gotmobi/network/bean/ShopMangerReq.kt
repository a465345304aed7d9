/*
 * Shop settings request; autoOffLineDate is optional and stays null unless set.
 */
package com.fentalix.gotmobi.network.bean

data class ShopMangerReq(
    val storeSwitchVal: Boolean,
    val autoOffLine: Int,
) {
    var autoOffLineDate: String? = null
}
