package com.fentalix.gotmobi.wxapi

import com.google.gson.annotations.SerializedName

/**
 * The server's WeChat pay order: retMap holds the signed fields that WechatUtils.wechatPay copies
 * into the PayReq.
 */
data class PayInfoResp(val retMap: RetMap) {

    data class RetMap(
        val appid: String,
        val partnerid: String,
        val prepayid: String,
        val noncestr: String,
        val timestamp: String,
        @SerializedName("package")
        val packageX: String,
        val sign: String
    )
}
