/*
 * Request pairing a code with a steamToken, both required strings.
 */
package com.fentalix.gotmobi.network.bean

data class BindSteamTokenReq(
    val code:String,
    val steamToken:String
)
