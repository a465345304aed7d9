package com.fentalix.gotmobi.common

/**
 *
 * sp 常量key
 */
class SpConstant {
    companion object {
        /**
         * Renaming a key leaves data saved under the old key unread.
         */
        const val KEY_ACCOUNT = "account"
        const val KEY_USERINFO = "user_info"  //user info
        const val KEY_FAVORITES = "favorites"
        const val KEY_COLLECT = "collect_list"  //collect items
    }
}
