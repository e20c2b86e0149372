package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a store item description.
 */
@Keep
data class StoreItemDescription(
    @SerializedName("summary") val summary: String,
    @SerializedName("text") val text: String,
    @SerializedName("title") val title: String
) : Serializable
