/*
 * Holds one tn string; as a data class it compares by value.
 */
package com.fentalix.gotmobi.network.bean

data class BillQRCode(
    val tn:String
    )
