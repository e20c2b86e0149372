package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents change in the season.
 */
@Keep
data class SeasonChange(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
) : Serializable
