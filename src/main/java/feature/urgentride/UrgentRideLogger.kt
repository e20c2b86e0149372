/*
 * Sends one analytics event for an urgent ride request, built from the given ride and the current
 * user's id.
 */
package feature.urgentride

import analytics.log
import analytics.urgentRequestEvent
import taxi.tap30.passenger.domain.entity.Ride
import app.security.checks.UserIdProvider

/**
 * This logger log all needed event for urgent ride module
 */
class UrgentRideLogger(private val getUserIdUseCase: UserIdProvider) {

    /**
     * The user id is fetched fresh on each call, and the ride id is unwrapped to its raw value
     * before logging.
     */
    fun execute(ride: Ride) {
        log(
            urgentRequestEvent(
                userId = getUserIdUseCase.execute(),
                rideId = ride.id.id,
                passengerShare = ride.passengerShare
            )
        )
    }
}
