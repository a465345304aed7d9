/*
 * Wraps a single integer id as the whole request body.
 */
package com.fentalix.gotmobi.network.bean

data class StopWant2BuyReq(
    val id: Int
)
