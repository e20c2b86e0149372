/*
 * Holds one pre-booking request: origin, destination list, reserved time, service key and
 * passenger count.
 */
package taxi.tap30.passenger.domain.entity

data class SubmitPreBook(
    val origin: Place,
    val destinations: List<Place>,
    val reservedTime: Long,
    val serviceKey: String,
    val numberOfPassenger: Int
)
