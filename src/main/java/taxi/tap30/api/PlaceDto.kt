/*
 * Gson maps a place's full address, short address and coordinates from JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class PlaceDto(
    @SerializedName("address")
    val address: String,
    @SerializedName("shortAddress")
    val shortAddress: String,
    @SerializedName("location")
    val location: Coordinates
) {
    companion object {
        /**
         * Takes the same three arguments as the primary constructor and passes them straight
         * through to a PlaceDto call.
         */
        operator fun invoke(address: String, shortAddress: String, location: Coordinates): PlaceDto =
            PlaceDto(address, shortAddress, location)
    }
}
