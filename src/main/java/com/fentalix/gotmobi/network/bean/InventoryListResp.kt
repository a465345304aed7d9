/*
 * Generic response holding a total count and three lists, each starting empty.
 */
package com.fentalix.gotmobi.network.bean

open class InventoryListResp<T> {
    var total = 0
    var result: MutableList<T> = mutableListOf()
    var items: MutableList<T> = mutableListOf()
    var orderData: MutableList<T> = mutableListOf()
}
