/*
 * Callback that receives the account and payee name once the user confirms them.
 */
package com.fentalix.gotmobi.ui.me.withdraw

interface AccountAction {
    fun call(accountStr: String, nameStr: String)
}
