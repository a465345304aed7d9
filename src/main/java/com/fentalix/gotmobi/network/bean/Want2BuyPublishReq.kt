/*
 * Holds an item ID, style, count and unit price; all four are non-null Strings.
 */
package com.fentalix.gotmobi.network.bean

data class Want2BuyPublishReq(
        val itemid        : String,  // 物品ID
        val itemStyle     : String,
        val total         : String,       // 求购数量(件)
        val unitPrice     : String,      // 求购单价
)
