/*
 * Gson-mapped price preview pairing a Long passengerShare with an Int ttl.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GallaRoOptionsPricePreviewDto(
        @SerializedName("passengerShare") val passengerShare: Long,
        @SerializedName("ttl") val ttl: Int
)
