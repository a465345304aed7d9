/*
 * Generic list response whose entries sit under orderData, beside a total count.
 */
package com.fentalix.gotmobi.network.bean

open class BaseOrderDataListResp<T> {
    var total: Int = 0
    var orderData: List<T> = arrayListOf()
}
