/*
 * Holds one help topic: its shown name and the key that fetches its article.
 */
package com.fentalix.gotmobi.ui.me.help

data class HelpBean(val name: String, val key: String)
