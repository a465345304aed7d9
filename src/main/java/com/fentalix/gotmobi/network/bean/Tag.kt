/*
 * Item tag with category, internal and localized names and color, all nullable and defaulting to
 * empty.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class Tag(
    val category: String? = "",
    val internal_name: String? = "",
    val localized_category_name: String? = "",
    val localized_tag_name: String? = "",
    val color: String? = ""

) : Serializable
