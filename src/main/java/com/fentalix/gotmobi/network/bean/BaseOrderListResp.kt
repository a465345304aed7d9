/*
 * Generic list response whose entries sit under order, beside a total count.
 */
package com.fentalix.gotmobi.network.bean

open class BaseOrderListResp<T> {
    var total: Int = 0
    var order: List<T> = arrayListOf()
}
