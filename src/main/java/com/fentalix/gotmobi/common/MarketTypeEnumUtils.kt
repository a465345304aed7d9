/*
 * Turns a market type name into a MarketType by exact, case-sensitive match; any other value,
 * "selling" included, falls through to SELLING.
 */
package com.fentalix.gotmobi.common

import android.text.TextUtils

/**
 *
 * 转换市场类型
 */
class MarketTypeEnumUtils {
    companion object {
        fun valueOfType(typeName: String): MarketType {
            return when {
                TextUtils.equals(typeName, "buying") -> MarketType.BUYING
                TextUtils.equals(typeName, "deal") -> MarketType.DEAL
                TextUtils.equals(typeName, "wear") -> MarketType.WEAR
                else -> MarketType.SELLING
            }
        }
    }
}
