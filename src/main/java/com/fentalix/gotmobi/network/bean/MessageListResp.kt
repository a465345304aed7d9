/*
 * Holds a nullable list of MessageItem values alongside an Int total.
 */
package com.fentalix.gotmobi.network.bean

data class MessageListResp(
    val message: List<MessageItem>?,
    val total: Int,
)
