package com.fentalix.gotmobi.data.model

/**
 * Data class that captures user information for logged in users
 * 用户信息，用于用户登录
 */
data class LoggedInUser(
    val userId: String,
    val displayName: String
)
