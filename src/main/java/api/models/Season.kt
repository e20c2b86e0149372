/*
 * Maps one JSON season object with a title, a TimeEpoch end date, a Tier, a SeasonId and a nested
 * Point; SeasonsResponse holds a list of these.
 */
package api.models

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class Season(
    @SerializedName("title")
    val title: String,
    @SerializedName("endDate")
    val endDate: TimeEpoch,
    @SerializedName("tier")
    val tier: Tier,
    @SerializedName("id")
    val id: SeasonId,
    @SerializedName("point")
    val point: Point
)
