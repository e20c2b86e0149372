/*
 * Pairs a ride's id and status with a show-up alert type, description and delay-level icon.
 */
package app.mapper

import taxi.tap30.passenger.data.DelayLevel
import taxi.tap30.passenger.data.ShowUpAlert
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

data class ShowUpPushedNotification(
    val rideId: RideId,
    val rideStatus: RideStatus,
    val type: ShowUpAlert,
    val description: String,
    val iconType: DelayLevel
)
