/*
 * Wraps one non-null apiKey string in a request data class.
 */
package com.fentalix.gotmobi.network.bean

data class SaveApikeyReq(
    val apiKey: String,
)
