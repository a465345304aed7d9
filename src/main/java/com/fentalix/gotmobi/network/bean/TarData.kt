/*
 * Pairs an inspect URL with an asset id, both of them mutable.
 */
package com.fentalix.gotmobi.network.bean

data class TarData(
    var inspecturl: String,
    var assetid: String
)
