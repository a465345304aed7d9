/*
 * Steam profile holding only an optional avatarfull value, null by default.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class WantBuyUserSteam(
    val avatarfull: String? = null
):Serializable
