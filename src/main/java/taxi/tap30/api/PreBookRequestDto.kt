/*
 * Request body for creating a pre-booking, which Gson writes to JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Gson writes numberOfPassenger under the plural key numberOfPassengers, so renaming the property
 * leaves the JSON key unchanged.
 */
data class PreBookRequestDto(
    @SerializedName("origin")
    val origin: PlaceDto,
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("reservedTime")
    val reservedTime: Long,
    @SerializedName("numberOfPassengers")
    val numberOfPassenger: Int
)
