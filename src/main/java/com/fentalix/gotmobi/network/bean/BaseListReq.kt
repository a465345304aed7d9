/*
 * Request body holding only curPage, for list calls that fetch one page.
 */
package com.fentalix.gotmobi.network.bean

data class BaseListReq(
    val curPage: Int
)
