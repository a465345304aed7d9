/*
 * One sticker's codename, material, name, slot and id, Java-serializable.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class Sticker(
    val codename: String,
    val material: String,
    val name: String,
    val slot: Int,
    val stickerId: Int
) : Serializable
