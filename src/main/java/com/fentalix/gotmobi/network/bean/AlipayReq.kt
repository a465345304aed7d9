/*
 * Holds an amount and a type as strings; it does not implement Serializable.
 */
package com.fentalix.gotmobi.network.bean

data class AlipayReq(
    val amount: String,
    val type: String
)
