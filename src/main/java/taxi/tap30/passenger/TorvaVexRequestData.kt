/*
 * Serializable ride request with a required origin, its destinations, service key, waiting time
 * and return flag; only origin and destinations carry explicit Gson JSON names.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class TorvaVexRequestData(
    @SerializedName("origin") val origin: Coordinates,
    @SerializedName("destinations") val destinations: List<Coordinates>,
    val serviceKey: TorvaVexServiceKey?,
    val waitingTime: Int,
    val hasReturn: Boolean
) : Serializable
