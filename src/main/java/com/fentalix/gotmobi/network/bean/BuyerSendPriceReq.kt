/*
 * Request with a fixed type string; only open varies, sent under the JSON key val.
 */
package com.fentalix.gotmobi.network.bean

import com.google.gson.annotations.SerializedName

class BuyerSendPriceReq() {
    val type: String = "onlyBuyerSendoffer"

    @SerializedName("val")
    var open: Int = 0
}
