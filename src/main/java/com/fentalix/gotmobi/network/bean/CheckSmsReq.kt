/*
 * Request pairing a phone with a code, both required strings.
 */
package com.fentalix.gotmobi.network.bean

data class CheckSmsReq(
    val phone: String,
    val code: String
)
