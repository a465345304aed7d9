/*
 * Serializable request carrying auth_code, uid and cert_verify_id.
 */
package com.fentalix.gotmobi.network.bean

import java.io.Serializable

data class AlipayAuthNoticeReq(
    val auth_code:String,
    val uid: String,
    val cert_verify_id:String
) : Serializable {
  /**
   * Declared in the body, so equals, hashCode, toString and copy ignore it.
   */
  private val userAgent: String = "app"
}
