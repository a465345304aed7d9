/*
 * Serializable holder of remaining and token_composition, both kept as strings.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class AllToken(
    val remaining: String,
    val token_composition: String,
) : Serializable
