/*
 * One charge record; only channel and handlingfee may be null.
 */
package com.fentalix.gotmobi.network.bean

data class ChargeRecordBean(
    val createTime: String,
    val payAmount: String,
    val payType: Int,
    val state: Int,
    val tradeNumber: String,
    val channel: String?,
    val handlingfee: String?
)
