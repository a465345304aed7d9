/*
 * Request for one page of inventory, filtered by search text.
 */
package com.fentalix.gotmobi.network.bean

data class InventoryListReq(
    val appid: String,
    val curPage: Int,
    val searchContent: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var pageSize: Int = 20
}
