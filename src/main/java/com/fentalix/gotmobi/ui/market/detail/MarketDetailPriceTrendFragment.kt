/*
 * Declares a private string constant that serves as a key inside this file.
 */
package com.fentalix.gotmobi.ui.market.detail

private const val TYPE_PARAM = "TYPE_PARAM"
