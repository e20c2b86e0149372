/*
 * Describes a loyalty season by title, end time, tier, id and point record, read through Gson.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.Tier
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Each SerializedName repeats its property name, so the JSON keys stay fixed even if a property is
 * renamed.
 */
@Keep
data class SeasonNto(
    @SerializedName("title")
    val title: String,
    @SerializedName("endDate")
    val endDate: TimeEpoch,
    @SerializedName("tier")
    val tier: Tier,
    @SerializedName("id")
    val id: String,
    @SerializedName("point")
    val point: LoyaltyPointNto
) : Serializable
