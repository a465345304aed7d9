/*
 * Request body holding only the city to remove.
 */
package com.fentalix.gotmobi.network.bean

data class CommonAddressRemoveReq(val city: String)
