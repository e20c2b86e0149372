/*
 * Gson-mapped response with an origin and a destination, each a titled place with coordinates.
 */
package app.smartlocation

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class DalraToResponseDto(
    @SerializedName("origin") val origin: DalraToPlaceDto,
    @SerializedName("destination") val destination: DalraToPlaceDto
) {
    data class DalraToPlaceDto(
        @SerializedName("title") val title: String,
        @SerializedName("location") val location: Coordinates,
    )
}
