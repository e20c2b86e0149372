package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Background properties of a store item.
 */
@Keep
data class StoreItemBackground(
    @SerializedName("image") val image: String,
    @SerializedName("color") val color: String
) : Serializable
