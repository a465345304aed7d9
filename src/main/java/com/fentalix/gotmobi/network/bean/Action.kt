/*
 * Serializable link and name that default to empty, plus an optional inspecturl.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class Action(
    val link: String = "",
    val name: String = "",
    val inspecturl: String? = null,
) : Serializable
