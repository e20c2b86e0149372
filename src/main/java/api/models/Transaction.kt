/*
 * Maps one JSON transaction: a title, createdAt as TimeEpoch, and point as a plain Int, unlike
 * Season's nested Point.
 */
package api.models

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Transaction(
    @SerializedName("title")
    val title: String,
    @SerializedName("createdAt")
    val createdAt: TimeEpoch,
    @SerializedName("point")
    val point: Int
)
