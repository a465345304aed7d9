/*
 * Request body pairing a phone number with an SMS purpose type.
 */
package com.fentalix.gotmobi.network.bean

data class SendSmsReq(
    val phone: String,
    val type: String
)
