/*
 * Serializable pair of a link and a name, both required.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class Act(
    val link: String,
    val name: String
) : Serializable
