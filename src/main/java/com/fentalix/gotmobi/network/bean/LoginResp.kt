package com.fentalix.gotmobi.network.bean

/**
 * The sign-in answer: the login token sent back on every UserApi call.
 */
data class LoginResp(
    val token: String,
)
