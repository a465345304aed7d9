/*
 * Generic list response pairing a total count with its items, both empty by default.
 */
package com.fentalix.gotmobi.network.bean

open class BaseListResp<T> {
    var total: Int = 0
    var items: List<T> = arrayListOf()
}
