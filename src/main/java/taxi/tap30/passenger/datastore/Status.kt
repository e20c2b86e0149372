package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * represents current tier, points and season info of the user
 */
@Keep
data class Status(
    @SerializedName("tierType") val activeTierType: TierType,
    @SerializedName("point") val point: Int,
    @SerializedName("finishedRides") val finishedRides: Int,
    @SerializedName("seasonEndDate") val seasonEndDate: TimeEpoch,
    @SerializedName("currentSeason") val currentSeason: SeasonSummery,
    @SerializedName("nextSeason") val nextSeason: SeasonSummery,
    @SerializedName("seasonChange") val seasonChange: SeasonChange?
) : Serializable
