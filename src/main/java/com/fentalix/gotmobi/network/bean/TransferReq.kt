/*
 * Request data holding a transfer amount as a string.
 */
package com.fentalix.gotmobi.network.bean

data class TransferReq(
    val amount: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and it
     * stays "zfb" unless reassigned.
     */
    var type = "zfb"
}
