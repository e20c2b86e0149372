/*
 * Holds one reserved ride: id, pickup place, ordered destinations, reserved time and estimated
 * price, passed around as Serializable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
public data class Prebook(

    val id: String,
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: TimeEpoch,
    val estimatedPrice: EstimatedPrice

) : Serializable {

    /**
     * Nested holder carrying only a reservation time.
     */
    @Keep
    data class Reservation(
        val time: TimeEpoch
    )

}
