/*
 * Favorite toggle state: a favorite flag with loading and error status.
 */
package com.fentalix.gotmobi.ui.market.detail.data

data class MarketFavoriteState(
    var showLoading: Boolean = false,
    var showError: String? = null,
    var favorite: Boolean = false
)
