/*
 * Pairs an error string with an AuthInfo payload held in msg.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class AuthInfoResp(
    val error: String,
    val msg: AuthInfo
) : Serializable {
}
