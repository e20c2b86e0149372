package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Represents summery of a season.
 */
@Keep
data class SeasonSummery(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String?,
    @SerializedName("endDate") val endDate: TimeEpoch
) : Serializable
