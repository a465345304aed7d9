/*
 * Phone-only variant of the SMS request, carrying no purpose type.
 */
package com.fentalix.gotmobi.network.bean

data class SendSmsReq2(
    val phone: String,
)
