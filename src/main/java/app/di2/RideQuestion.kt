/*
 * Bundles a ride's id and status with its question data, which may be null.
 */
package app.di2

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.RideQuestionDto

data class RideQuestion(
    val rideId: RideId,
    val rideStatus: RideStatus,
    val questionDto: RideQuestionDto?,
)
