/*
 * Holds the passenger share as a Long, read from the JSON key "passengerShare".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UrgentRidePriceResponseDto(
    @SerializedName("passengerShare")
    val passengerShare: Long
)
