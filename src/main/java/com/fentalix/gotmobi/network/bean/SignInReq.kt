/*
 * Sign-in request; remeberme, capType and userAgent are fixed for every instance.
 */
package com.fentalix.gotmobi.network.bean

data class SignInReq(
    val phone: String,
    val code: String,
    val password: String,
) {
    val remeberme: Int = 1
    val capType: String = "captcha_app"
    val userAgent: Int = 1
}
