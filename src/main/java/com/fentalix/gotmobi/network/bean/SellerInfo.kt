/*
 * Holds a seller's account and profile fields as one immutable record. It implements Serializable,
 * so nested UserSteam and Level must also be serializable for serialization to succeed.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class SellerInfo(
    val mailbox: String,
    val nickname: String,
    val phone: String,
    val promotion_code: String,
    val user_steam: UserSteam,
    val steamid: String,
    val uid: String,
    val isOnline: Int,
    val real_name_status: Int,
    val promoted_reward: String,
    val id: Int,
    val level: Level,
    val official: Int,
    val official_promoted: String,
    val official_upper_limit: String,
    val onlyBuyerSendoffer: Int,
    val password: String,
    val reputationPoints: Int,
    val userType: String
) : Serializable
