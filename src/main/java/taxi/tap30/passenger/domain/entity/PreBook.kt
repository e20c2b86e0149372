/*
 * Holds a reserved ride: its id, origin, destinations, reserved time and estimated price, and is
 * Java-serializable.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class PreBook(
    val id: String,
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: TimeEpoch,
    val estimatedPrice: EstimatedPrice,
) : Serializable
