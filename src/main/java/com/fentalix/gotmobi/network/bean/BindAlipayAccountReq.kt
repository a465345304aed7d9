/*
 * Request carrying a type plus zfbAccount and zfbName, all required strings.
 */
package com.fentalix.gotmobi.network.bean

data class BindAlipayAccountReq(
    val type: String,
    val zfbAccount: String,
    val zfbName: String
)
