/*
 * Gson request body for a price change query, where each JSON key matches its property name.
 */
package app.pricing3

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class PriceChangeRequestDto(
        @SerializedName("origin") val origin: Coordinates,
        @SerializedName("destinations") val destinations: List<Coordinates>,
        @SerializedName("serviceType") val serviceType: String,
        @SerializedName("price") val price: Int
)
