/*
 * Wraps one non-null transactionLink string in a request data class.
 */
package com.fentalix.gotmobi.network.bean

data class SaveTransactionLinkReq(
    val transactionLink: String,
)
