/*
 * Bundles the route, reserved time, service key and passenger count needed to estimate a
 * pre-booked ride's price.
 */
package taxi.tap30.passenger.domain.entity

data class PreBookEstimatePriceData(
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: TimeEpoch,
    val serviceKey: String,
    val numberOfPassenger: Int
)
