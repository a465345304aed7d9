/*
 * Holds one message with its creation time, text and numeric state and type codes.
 */
package com.fentalix.gotmobi.network.bean

data class MessageItem(
    val create_time: String,
    val message: String,
    val state: Int,
    val type: Int,
)
