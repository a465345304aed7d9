/*
 * Wraps a single nullable string value in a data class.
 */
package com.fentalix.gotmobi.network.bean

data class OwnerDesc(
    val value: String?,
)
