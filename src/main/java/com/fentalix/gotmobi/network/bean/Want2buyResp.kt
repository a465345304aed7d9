/*
 * Describes a want-to-buy entry: counts are Int, prices String, and market names, maxPrice and
 * buyingData may be null.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

/**
 * Serializing this class works only if each nested WantBuyData and its user types are Serializable
 * too.
 */
data class Want2buyResp(
    val buyingTotal: Int,  // 购买次数
    val create_time: String,
    val icon_url: String,
    val id: Int,
    val itemid: String,
    val itemStyle: String?,
    val market_hash_name: String?,
    val market_name: String?,
    val maxPrice: String?,  // 最高求购价格
    val receiptTotal: Int,  // 交易次数
    val state: Int,   // 状态
    val total: Int,  // 求购数量
    val unitPrice: String,  // 求购单价
    val buyingData: List<WantBuyData>?
) : Serializable
