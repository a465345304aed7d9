/*
 * Serializable Steam profile record; UserInfo checks whether its steamid, transactionLink and
 * apiKey are empty.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class UserSteam(
    val apiKey:String,
    val avatar:String,
    val avatarfull:String,
    val avatarmedium:String,
    val id:Int,
    val level:String,
    val personaname:String,
    val profileurl:String,
    val registrationTime:String,
    val steamid:String,
    val transactionLink:String,
    val userid:String,
):Serializable
