/*
 * Is a Throwable carrying the old and new price, the currency and a replacement ride request, so
 * it can be thrown and caught.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class PriceChangeError(
    val oldPrice: Long,
    val newPrice: Long,
    val currency: String,
    val newRideRequest: TokenizedRequestRideRequestDto
) : Throwable()
