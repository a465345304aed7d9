package com.fentalix.gotmobi.network.bean

/**
 * Amount and fee are Strings, so any arithmetic needs parsing first.
 */
data class WithdrawRecordBean(
    val amount: String, // Withdrawal amount
    val handlingfee: String,
    val state: Int, // Withdrawal status
    val tradeNumber: String, // Transaction Number
    val withdrawalTime: String, // Withdrawal time
    val withdrawalType: Int // Withdrawal type
)
