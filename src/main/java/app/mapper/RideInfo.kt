/*
 * Bundles a ride's status, id, optional status info and whether the ride is ongoing.
 */
package app.mapper

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo

data class RideInfo(
    val rideStatus: RideStatus,
    val rideId: RideId,
    val statusInfo: StatusInfo?,
    val ongoingRide: Boolean
)
