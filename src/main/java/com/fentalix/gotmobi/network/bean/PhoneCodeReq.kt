/*
 * Wraps one non-null phoneCode string in a request data class.
 */
package com.fentalix.gotmobi.network.bean

data class PhoneCodeReq(
    val phoneCode: String,
)
