/*
 * Pairs a SuggestCarpoolTime with origin and destination Coordinates, each written under a fixed
 * JSON key by Gson.
 */
package taxi.tap30.passenger.feature.carpool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Kept from shrinking so Gson's reflective field access still finds these properties.
 */
@Keep
data class CarpoolSuggestRequest(
    @SerializedName("time")
    val time: SuggestCarpoolTime,
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destination")
    val destination: Coordinates
)
