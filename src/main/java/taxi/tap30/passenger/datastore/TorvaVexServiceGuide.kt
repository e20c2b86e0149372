/*
 * Holds a service's guide title and its list of rule texts, read from JSON.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TorvaVexServiceGuide(
    @SerializedName("title")
    val title: String,
    @SerializedName("rules")
    val rules: List<String>
) : Serializable
