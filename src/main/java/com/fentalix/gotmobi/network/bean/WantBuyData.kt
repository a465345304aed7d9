/*
 * One buyer entry with optional user and Steam profile, Serializable so Want2buyResp can serialize
 * it.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class WantBuyData(
    val icon_url:String,
    val user: WantBuyUser?,
    val user_steam: WantBuyUserSteam?,
    val floatvalue: String?,
    val create_time: String
):Serializable
