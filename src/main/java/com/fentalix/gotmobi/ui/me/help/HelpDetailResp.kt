/*
 * Help article returned by the help-center request; it is Serializable so it can travel to the
 * detail screen as an Intent extra.
 */
package com.fentalix.gotmobi.ui.me.help

import java.io.Serializable

data class HelpDetailResp(
    val articleTitle: String,
    val content: String,
    val create_time: String,
    val id: Int,
    val nav: String,
    val nav_title: String,
    val state: Int,
    val type: String,
    val type_title: String,
    val updateTime: String
) : Serializable
