package com.fentalix.gotmobi.uitls

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sale fee of a listing: 2.5% of the price, at least 0.5, rounded half up to cents. The result is
 * a plain decimal string without trailing zeros, so 10 gives "0.5" and 100 gives "2.5"; callers
 * subtract it from the price with BigDecimal.
 */
object PriceUtils {
    private val FEE_RATE = BigDecimal("0.025")
    private val MIN_FEE = BigDecimal("0.5")

    fun calculateFee(price: Double): String {
        val fee = BigDecimal.valueOf(price).multiply(FEE_RATE)
            .setScale(2, RoundingMode.HALF_UP)
            .max(MIN_FEE)
        return fee.stripTrailingZeros().toPlainString()
    }
}
