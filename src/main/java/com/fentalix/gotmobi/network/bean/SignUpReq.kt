/*
 * Carries the phone, password and promotion code for a sign-up request.
 */
package com.fentalix.gotmobi.network.bean

data class SignUpReq(
    val phone: String,
    val password: String,
    val promotionCode: String
)
