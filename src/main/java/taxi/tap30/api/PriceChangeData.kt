/*
 * Price-change notice read by Gson from JSON, with a title, text, expiration time, a service type,
 * and the trip's origin and destinations as coordinates.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PriceChangeData(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("expirationTime")
    val expirationTime: Long,
    @SerializedName("origin")
    val origin: CoordinatesDto,
    @SerializedName("destinations")
    val destinations: List<CoordinatesDto>,
    @SerializedName("serviceType")
    val serviceType: String
)
