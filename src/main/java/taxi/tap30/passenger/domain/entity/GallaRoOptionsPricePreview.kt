/*
 * Passenger's price share paired with a time-to-live counted in seconds.
 */
package taxi.tap30.passenger.domain.entity

data class GallaRoOptionsPricePreview(
    val passengerShare: Long,
    val ttlSeconds: Int
)
