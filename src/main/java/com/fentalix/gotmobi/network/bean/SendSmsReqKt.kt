/*
 * Purpose strings for SMS requests: sign-up, sign-in and password update.
 */
@file:JvmName("SendSmsReqKt")

package com.fentalix.gotmobi.network.bean

const val TYPE_SIGN_UP = "signUp"
const val TYPE_SIGN_IN = "signIn"
const val TYPE_UPDATE_PWD = "updatePass"
