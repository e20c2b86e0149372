/*
 * Holds a list of Carpool entries with two title strings, each mapped by Gson from its own JSON
 * key.
 */
package taxi.tap30.passenger.feature.carpool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvailableCarpools(
    @SerializedName("listTitle")
    val listTitle: String,
    @SerializedName("submitListTitle")
    val submitListTitle: String,
    @SerializedName("carpools")
    val carpools: List<Carpool>
)
