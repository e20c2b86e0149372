/*
 * Request body for estimating a prebooked ride's price, sent as JSON via Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin field numberOfPassenger serializes under the plural JSON key numberOfPassengers.
 */
data class EstimatePrebookPriceRequestDto(
    @SerializedName("origin")
    val origin: CoordinatesDto,
    @SerializedName("destinations")
    val destinations: List<CoordinatesDto>,
    @SerializedName("reservedTime")
    val reservedTime: Long,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("numberOfPassengers")
    val numberOfPassenger: Int
)
