/*
 * Serializable request pairing a userName with an identifyNum, both non-null.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class AlipayAuthRealNameReq(
    val userName:String,
    val identifyNum:String
) : Serializable
