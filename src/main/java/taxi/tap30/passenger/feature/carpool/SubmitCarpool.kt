/*
 * Describes a carpool booking for Gson: the chosen carpoolId, passenger count, expected price,
 * origin and destination list.
 */
package taxi.tap30.passenger.feature.carpool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The property passengerCount is written and read under the JSON key "count", not its own name.
 */
@Keep
data class SubmitCarpool(
    @SerializedName("carpoolId")
    val carpoolId: String,
    @SerializedName("count")
    val passengerCount: Int,
    @SerializedName("expectedPrice")
    val expectedPrice: Int,
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>
)
