package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Three texts for a possible-price-change notice and its subscription title, each read by Gson
 * from its same-named JSON key.
 */
@Keep
data class ProbablePriceChangeDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("subscriptionTitle")
    val subscriptionTitle: String
)
