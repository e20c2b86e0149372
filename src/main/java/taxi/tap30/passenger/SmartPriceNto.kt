/*
 * Price given as Long passenger share and discount; the passenger count may be null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SmartPriceNto(
    val passengerShare: Long,
    val discount: Long,
    val numberOfPassengers: Int?
) : Serializable
