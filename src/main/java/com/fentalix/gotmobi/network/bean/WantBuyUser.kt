/*
 * Buyer profile holding only an optional nickname, null by default.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class WantBuyUser(
    val nickname: String? = null
):Serializable
