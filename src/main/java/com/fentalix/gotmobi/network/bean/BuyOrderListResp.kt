/*
 * Holds one buy-order record as plain nullable values and makes it passable between Android
 * components as a Parcelable. Every property defaults to null, so a record can be built with only
 * the fields that are present. Only duetime and orderItemsStatus are var and can change after
 * construction; the other properties stay fixed.
 */
package com.fentalix.gotmobi.network.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize generates the parceling code from the constructor properties, so the nested CsgoItem,
 * Description, User and UserSteam types must themselves be parcelable. The RawValue stickers
 * elements are written through Parcel.writeValue, which throws at runtime for values it cannot
 * marshal.
 */
@Parcelize
data class BuyOrderListResp(
    val actions: String? = null,
    val actualPrice: String? = null,
    val appid: Int? = null,
    val assetid: String? = null,
    val buyerid: String? = null,
    val cancelStatus: Int? = null,
    val cancelTime: String? = null,
    val classid: String? = null,
    val create_time: String? = null,
    val csgo_item: CsgoItem? = null,
    val customname: String? = null,
    val deliveryMethod: String? = null,
    val descriptions: List<Description>? = null,
    var duetime: String? = null,
    val endtime: String? = null,
    val floatvalue: String? = null,
    val icon_url: String? = null,
    val id: Int? = null,
    val instanceid: String? = null,
    val isOnline: Int? = null,
    val itemid: String? = null,
    val market_hash_name: String? = null,
    val market_name: String? = null,
    val name: String? = null,
    val offSendTime: String? = null,
    val onSaleFee: String? = null,
    val onShelfDesc: String? = null,
    var orderItemsStatus: Int? = null,
    val orderMessage: String? = null,
    val orderNumber: String? = null,
    val paintindex: Int? = null,
    val paintseed: Int? = null,
    val payMethod: String? = null,
    val sellingPrice: String? = null,
    val stickers: List<@RawValue Any?>? = null,
    val tradeofferid: String? = null,
    val uid: String? = null,
    val user: User? = null,
    val user_steam: UserSteam? = null,
    val orderType: String? = null
):Parcelable
