/*
 * A serializable triple of a color, a type and a text value.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class Description(
    val color: String,
    val type: String,
    val value: String
) : Serializable
