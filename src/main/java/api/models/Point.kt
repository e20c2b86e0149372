/*
 * Maps a JSON object of an integer amount and its expirationDate, held as a TimeEpoch.
 */
package api.models

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Point(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("expirationDate")
    val expirationDate: TimeEpoch
)
