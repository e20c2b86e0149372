/*
 * Input for submitting an urgent ride: the ride and a price change.
 */
package ride

import taxi.tap30.passenger.domain.entity.RideId

data class UrgentRideInput(val rideId: RideId, val priceChange: Long)
