/*
 * Request data carrying only the new nickname as a string.
 */
package com.fentalix.gotmobi.network.bean

data class UpdateNicknameReq(
    val nickname: String,
)
