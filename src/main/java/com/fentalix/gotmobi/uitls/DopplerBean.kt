package com.fentalix.gotmobi.uitls

/**
 * Name and colour string pair returned by DopplerUtils lookups; both are null when nothing
 * matches.
 */
data class DopplerBean(val name:String?,val color:String?)
