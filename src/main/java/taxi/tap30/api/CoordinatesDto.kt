/*
 * Gson-mapped latitude and longitude pair held as Float values, sent as the location in
 * destination requests.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CoordinatesDto(
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float
)
