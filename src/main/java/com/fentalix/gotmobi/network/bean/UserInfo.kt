/*
 * Holds a user's profile as a Serializable value and answers yes/no questions about it from its
 * fields, mostly from the nested steam record.
 */
package com.fentalix.gotmobi.network.bean

import android.text.TextUtils
import java.io.Serializable

data class UserInfo(
    var mailbox: String?,
    var nickname:String,
    val phone:String,
    val promotion_code:String,
    val steam: UserSteam?,
    var steamid: String?,
    val uid:String,
    val isOnline:Int,
    val real_name_status: Int,
    val onlyBuyerSendoffer:String?,
    val level: UserLevel,
    val logindata: List<LoginAddress>?,
    val userCity:List<String>,
    val passlocking:Int?,
    val reputationPoints:Int?
):Serializable{
    /**
     * Only the first logindata entry with native set decides, giving true when its type is
     * "password". Empty or null logindata, or no native entry, gives false.
     */
    fun pwdLogin():Boolean{
        if (logindata.isNullOrEmpty()) return false
        logindata.forEach {
            if (it.native) {
                return TextUtils.equals("password", it.type)
            }
        }
        return false
    }

    fun hasAuth():Boolean{
        return real_name_status == 1
    }

    /**
     * A null steam or an empty steamid counts as unbound.
     */
    fun hasBindSteamId():Boolean{
        return !TextUtils.isEmpty(steam?.steamid)
    }

    fun hasTransactionLink():Boolean{
        return !TextUtils.isEmpty(steam?.transactionLink)
    }

    fun hasApiKey():Boolean{
        return !TextUtils.isEmpty(steam?.apiKey)
    }

    fun shopOnline():Boolean{
        return isOnline == 1
    }
}
