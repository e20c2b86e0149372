/*
 * A throwable carrying both the new and the old price and discount.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

@Keep
data class PriceChangeErrorNto(
    val price: Long,
    val discount: Long,
    val oldPrice: Long,
    val oldDiscount: Long
) : Throwable()
