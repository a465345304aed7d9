/*
 * Request body pairing a city with a phone code.
 */
package com.fentalix.gotmobi.network.bean

data class CommonAddressAddReq(val city: String, val phoneCode: String)
