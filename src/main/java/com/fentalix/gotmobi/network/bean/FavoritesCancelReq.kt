package com.fentalix.gotmobi.network.bean

/**
 * id is the favourite's id (or the item's id when no favourite record is at hand).
 */
data class FavoritesCancelReq(
    val id: String,
)
