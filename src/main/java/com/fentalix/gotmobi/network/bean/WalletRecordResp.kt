/*
 * Wraps a mutable list of WalletRecordBean entries in the single field record.
 */
package com.fentalix.gotmobi.network.bean

data class WalletRecordResp(
    val record: MutableList<WalletRecordBean>
)
