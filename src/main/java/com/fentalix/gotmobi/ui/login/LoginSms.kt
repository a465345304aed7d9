package com.fentalix.gotmobi.ui.login

/**
 * SMS code result : success flag, error message and the code.
 */
data class LoginSms(
        val success: Boolean? = null,
        val error: String? = null,
        val smsCode: String? = null
)
