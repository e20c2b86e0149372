/*
 * Holds one pre-booking as Gson reads it from JSON, with each property bound to the key named in
 * its SerializedName annotation.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PreBookDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("origin")
    val origin: PlaceDto,
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("reservedTime")
    val reservedTime: Long,
    @SerializedName("estimatedPrice")
    val estimatedPrice: EstimatedPriceDto
)
