/*
 * Holds a ride's total price beside the passenger's share, keyed by ride.
 */
package app.directdebit.credit

import taxi.tap30.passenger.domain.entity.RideId

data class CreditRideInfo(
    val rideId: RideId,
    val price: Long,
    val passengerShare: Long
)
