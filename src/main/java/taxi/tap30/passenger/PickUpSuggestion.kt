/*
 * Pairs an old and a new pickup location with the passenger share and discount for each, plus the
 * passenger count and optional ETA text.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

@Keep
data class PickUpSuggestion(
    val oldLocation: LatLng,
    val newLocation: LatLng,
    val oldPassengerShare: Long,
    val newPassengerShare: Long,
    val oldDiscount: Long,
    val newDiscount: Long,
    val numberOfPassenger: Int,
    val etaText: String?
) : Serializable
