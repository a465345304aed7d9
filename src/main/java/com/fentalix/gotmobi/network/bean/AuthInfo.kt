/*
 * Describes one weapon skin item with its names, image URL, wear float, paint data, quality,
 * rarity, origin and stickers. It is the payload an AuthInfoResp carries, and it is Serializable
 * so it can be passed whole.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

/**
 * The sample values put floatvalue inside its min–max range (0.12099 within 0.0 to 0.8). The
 * fields paintindex, paintseed, item_name and stickers are nullable, so readers must handle null.
 */
data class AuthInfo(
    val a: String,
    val d: String,
    val defindex: Int,                                     //7,
    val floatid: String,
    val floatvalue: Double,                                   //0.12099111825227737,
    val full_item_name: String,                            //"★ StatTrak™ AK-47 | 荒漠迷彩 (久经沙场)",
    val imageurl: String,
    val item_name: String?,                       //"荒漠迷彩",
    val m: String,
    val max: Double,                           //0.80000001192092896,
    val min: Double,                           //0.0,
    val origin: Int,                          //1,
    val origin_name: String,                          //"市场购买",
    val paintindex: Int?,                                   //"179",
    val paintseed: Int?,                                    //"920",
    val quality: Int,                                     //9,
    val quality_name: String,                             //"StatTrak™",
    val rarity: Int,                                      //5,
    val rarity_name: String,                              //"保密",
    val s: String,
    val stickers: List<Sticker>?,
    val weapon_type: String,                              //"AK-47",
    val wear_name: String                                 //"崭新出厂"
) : Serializable {
}
