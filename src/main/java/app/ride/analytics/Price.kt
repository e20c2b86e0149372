/*
 * Amounts of a ride price, with a passenger count that may be null.
 */
package app.ride.analytics

data class Price(
    val passengerShare: Long,
    val discount: Long,
    val numberOfPassengers: Int?
)
