/*
 * Holds a user's balances as decimal strings, plus a coupon count, payout account fields and token
 * lists, and is Serializable for whole-object passing.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

/**
 * Amounts arrive as text like "0.00" and must be parsed before arithmetic; buying_lock_amount,
 * zfbAccount, zfbName and tokens may be null.
 */
data class AssetsResp(
    val alipay_amount: String,              // "0.00"
    val other_amount: String,               // "0.00"
    val buying_lock_amount: String?,         // "0.00"
    val all_sale_amount: String,            // "0.00"
    val all_trading_amount: String,         // "0.00"
    val top_up_amount: String,              // "0.00"
    val discount_coupons: Int,              // 0
    val withdrawalAmount: String,           // "0"

    val zfbAccount: String?,
    val zfbName: String?,


    val tokens: Tokens?,
    val allTokens: List<AllToken> // []
) : Serializable {
}
