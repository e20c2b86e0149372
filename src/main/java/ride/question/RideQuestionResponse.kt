package ride.question

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * A response sent by the user indicating his/her answer.
 */
data class RideQuestionResponse(
    val response: Boolean,
    val rideId: RideId,
    val rideStatus: RideStatus?,
)
