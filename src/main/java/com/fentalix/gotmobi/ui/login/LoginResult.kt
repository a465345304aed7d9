package com.fentalix.gotmobi.ui.login

/**
 * Authentication result : success flag, error message and user name.
 */
data class LoginResult(
        val success: Boolean? = null,
        val error: String? = null,
        val userName: String? = null
)
