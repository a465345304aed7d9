/*
 * Lazily creates one shared Gson instance on the first get() and returns it on later calls.
 */
package com.fentalix.gotmobi.uitls

import com.google.gson.Gson

class GsonUtils {

    companion object {
        private var gson: Gson? = null
        fun get(): Gson {
            gson?.let {
                return it
            }
            gson = Gson()
            return gson!!
        }
    }
}
