/*
 * Pairs a non-null appid with a list of orderNumber strings.
 */
package com.fentalix.gotmobi.network.bean

data class SaleOffReq(
    val appid: String,
    val orderNumber: List<String>,
)
