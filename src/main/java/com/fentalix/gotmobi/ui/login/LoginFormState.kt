package com.fentalix.gotmobi.ui.login

/**
 * Data validation state of the login form.
 */
data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val smsCodeError: Int? = null,
    val isAgreementError: Boolean = false,
    val isDataValid: Boolean = false
)
