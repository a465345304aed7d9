/*
 * Serializable record of one sign-in, with time kept as a string and a native flag.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class LoginAddress(
    val type: String,
    val ip: String,
    val aequipment: String,
    val city: String,
    val native: Boolean,
    val province: String,
    val signInTime: String,
    val uidval: String
) : Serializable
