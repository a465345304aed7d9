/*
 * Location lookup response where every field is a nullable string, absent values included.
 */
package com.fentalix.gotmobi.network.bean

data class IpAddressResp(
    val adcode: String?,
    val city: String?,
    val info: String?,
    val infocode: String?,
    val province: String?,
    val rectangle: String?,
    val status: String?
)
