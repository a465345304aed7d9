/*
 * Serializable request: user_name and cert_no required, logon_id may be null.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class AlipayAuthUserReq(
    val user_name: String,
    val cert_no: String,
    val logon_id: String?
) : Serializable
