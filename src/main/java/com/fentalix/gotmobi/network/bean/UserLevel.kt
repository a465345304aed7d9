/*
 * Serializable holder of four float level figures, with no logic.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class UserLevel(
    val end_level:Float,
    val experience:Float,
    val start_level:Float,
    val value:Float,
):Serializable
