package com.fentalix.gotmobi.data

/**
 * A generic class that contains data and status about loading this data.
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Result<Nothing> fits any Result<T> because T is covariant.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        /**
         * No else branch, so adding a subclass fails compilation here.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
