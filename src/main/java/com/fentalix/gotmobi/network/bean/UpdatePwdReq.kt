/*
 * Request data pairing a phone and password with a code, all strings.
 */
package com.fentalix.gotmobi.network.bean

data class UpdatePwdReq(
    val phone: String,
    val password: String,
    val code: String
)
