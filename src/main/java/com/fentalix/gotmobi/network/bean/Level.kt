/*
 * Serializable level record whose start_level is a Double but end_level an Int.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class Level(
    val end_level: Int,
    val experience: Double,
    val start_level: Double,
    val value: Int
): Serializable
