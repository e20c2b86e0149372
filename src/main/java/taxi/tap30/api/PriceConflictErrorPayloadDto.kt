/*
 * Error payload read by Gson from JSON that pairs the expected and current values of both the
 * passenger share and the price, all as Int.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PriceConflictErrorPayloadDto(
    @SerializedName("expectedPassengerShare")
    val expectedPassengerShare: Int,
    @SerializedName("currentPassengerShare")
    val currentPassengerShare: Int,
    @SerializedName("expectedPrice")
    val expectedPrice: Int,
    @SerializedName("currentPrice")
    val currentPrice: Int
)
