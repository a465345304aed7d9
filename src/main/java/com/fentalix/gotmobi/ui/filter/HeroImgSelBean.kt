package com.fentalix.gotmobi.ui.filter

/**
 * Row model for HeroListAdaptor. image is an asset path, and sel controls whether the selected
 * mark is shown.
 */
data class HeroImgSelBean(
    val image: String,
    var sel: Boolean,
    var label: String,
    var typeName: String,
    var hero: String
)
