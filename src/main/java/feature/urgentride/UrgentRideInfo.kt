/*
 * Pairs a ride id with its urgent-ride price as one immutable value.
 */
package feature.urgentride

import taxi.tap30.passenger.domain.entity.RideId

data class UrgentRideInfo(val rideId: RideId, val urgentRidePrice: Long)
