/*
 * Response with a required infoStr and a cert_verify_id that may be null.
 */
package com.fentalix.gotmobi.network.bean

data class AlipayAuthResp(
    val infoStr: String,
    val cert_verify_id:String?
)
