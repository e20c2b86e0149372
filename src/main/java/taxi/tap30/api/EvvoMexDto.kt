/*
 * Gson-mapped payload holding a token, service key, origin and destination places, an optional
 * price, a preview-skip flag, an icon id and a type string. The nested SmartPlace and Price
 * classes give the shape of those fields.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Only id has a default value, so code that builds this class must pass every other argument. Both
 * id and price are nullable.
 */
data class EvvoMexDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("token")
    val token: String,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("origin")
    val origin: SmartPlace,
    @SerializedName("destination")
    val destination: SmartPlace,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("skipPreview")
    val skipPreview: Boolean,
    @SerializedName("iconId")
    val iconId: Int,
    @SerializedName("type")
    val type: String
) {
    /**
     * Each place pairs its display texts with a Coordinates value from the passenger domain
     * entities.
     */
    data class SmartPlace(
        @SerializedName("title")
        val title: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("shortAddress")
        val shortAddress: String,
        @SerializedName("location")
        val location: Coordinates,
        @SerializedName("mapTitle")
        val mapTitle: String
    )
    /**
     * Both amounts are Long. numberOfPassengers is nullable, so the JSON may leave it out.
     */
    data class Price(
        @SerializedName("passengerShare")
        val passengerShare: Long,

        @SerializedName("discount")
        val discount: Long,

        @SerializedName("numberOfPassengers")
        val numberOfPassengers: Int?
    )
}
