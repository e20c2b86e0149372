/*
 * Gson-mapped response with an optional suggested ride, given as an origin and destination pair,
 * and a list of recent destinations, each place having coordinates, a title and an icon URL.
 */
package app.smartlocation

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class AggregatedEvvoMexResponseDTO(
    @SerializedName("suggestedRide") val suggestedRide: EvvoMex?,
    @SerializedName("recentDestinations") val recentDestinations: List<SmartLocation>
) {

    data class EvvoMex(
        @SerializedName("origin") val origin: SmartLocation,
        @SerializedName("destination") val destination: SmartLocation
    )

    data class SmartLocation(
        @SerializedName("location") val location: Coordinates,
        @SerializedName("title") val title: String,
        @SerializedName("iconURL") val iconURL: String
    )

}
