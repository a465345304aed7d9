/*
 * Token figures held as strings: promoted, subscribed, subscription upper limit and tradable.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class Tokens(
    val promoted_tokens: String,
    val subscribe_tokens: String, //订阅token（不包括推广和提现）
    val subscribe_upper_limit: String,  //订阅上限
    val trading_tokens: String  //可用token
) : Serializable
