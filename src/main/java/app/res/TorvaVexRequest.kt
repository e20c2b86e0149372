/*
 * Request body whose fields Gson serializes under the listed JSON keys: one origin, a list of
 * destinations, a waiting time and two flags.
 */
package app.res

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

data class TorvaVexRequest(

    @SerializedName("origin")
    val origin: Coordinates,

    @SerializedName("destinations")
    val destinations: List<Coordinates>,

    @SerializedName("waitingTime")
    val waitingTime: Int,

    @SerializedName("hasReturn")
    val hasReturn: Boolean,

    @SerializedName("pickupSuggestions")
    val pickupSuggestions: Boolean

)
