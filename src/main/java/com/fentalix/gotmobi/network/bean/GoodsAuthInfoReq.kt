/*
 * Request body wrapping the list of TarData to query.
 */
package com.fentalix.gotmobi.network.bean

data class GoodsAuthInfoReq(var tarData: MutableList<TarData>)
