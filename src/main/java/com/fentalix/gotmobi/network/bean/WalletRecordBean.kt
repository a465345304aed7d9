/*
 * One wallet record; every field, balances and quantity included, is held as a String.
 */
package com.fentalix.gotmobi.network.bean

data class WalletRecordBean (
    val balance_after_change: String,
    val balance_before_change: String,
    val balance_type: String,
    val create_time: String,
    val origin: String,
    val quantity: String,
    val type: String
)
