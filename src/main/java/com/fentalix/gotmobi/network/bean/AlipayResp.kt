package com.fentalix.gotmobi.network.bean

/**
 * A recharge order: result is the order string handed to Alipay's PayTask.
 */
data class AlipayResp(
    val result: String,
)
