/*
 * Request data carrying a single mailbox string for an email update.
 */
package com.fentalix.gotmobi.network.bean

data class UpdateEmailReq(
    val mailbox: String
)
