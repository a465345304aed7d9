/*
 * Holds one item record from the network layer, with its prices, order and cancel status, wear
 * values, stickers and seller details. parseSellItem copies a subset of these fields into a
 * SellItemResp, filling the remaining slots with empty strings or nulls.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

/**
 * Implements java.io.Serializable, so any value held in the Any fields must also be serializable
 * for the object to serialize.
 */
data class OnSalePutItemCsgo(
    val actions: String,
    val actualPrice: String,
    val appid: Int,
    val assetid: String,
    val buyerid: String,
    val cancelStatus: String?,
    val cancelTime: Any,
    val classid: String,
    val create_time: String,
    val customname: String,
    val deliveryMethod: Any,
    val descriptions: List<Description>,
    val duetime: Any,
    val endtime: Any,
    val floatvalue: String,
    val icon_url: String,
    val id: Int,
    val instanceid: String,
    val isOnline: Int,
    val itemid: String,
    val market_hash_name: String,
    val market_name: String,
    val name: String,
    val offSendTime: Any,
    val onSaleFee: String,
    val onShelfDesc: Any,
    val orderItemsStatus: Int,
    val orderMessage: Any,
    val orderNumber: String,
    val paintindex: Int,
    val paintseed: Int,
    val payMethod: String?,
    val sellingPrice: String,
    val stickers: List<Sticker>?,
    val tradeofferid: Any,
    val uid: String,
    val userInfo: SellerInfo?,
    val total: Int?,
    val receiptTotal: Int?,
    val buyingTotal: Int?,
    val unitPrice: String?,
    val user: SellerInfo?,
    val user_steam: UserSteam?,
):Serializable{

    /**
     * Arguments are passed by position, and many share the String type, so reordering
     * SellItemResp's constructor would silently misplace values here.
     */
    fun parseSellItem(): SellItemResp {
        return SellItemResp(
            id,market_hash_name,"",icon_url,market_name,name,"",null,null,null,null,
            null,null,null,floatvalue,sellingPrice,actualPrice,payMethod,
            onSaleFee,isOnline,orderItemsStatus,cancelStatus, null,orderNumber,uid,buyerid,itemid,appid,null,stickers
        )
    }
}
