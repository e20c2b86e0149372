/*
 * Logs a ride-request analytics event built from the given ride and the user id fetched at each
 * call.
 */
package torvavex.usecase

import analytics.log
import app.analytics3.rideRequestEvent
import app.security.checks.UserIdProvider
import taxi.tap30.passenger.domain.entity.Ride

class RideRequestTracker(
    private val getUserIdUseCase: UserIdProvider
) {
    fun execute(ride: Ride) {
        log(rideRequestEvent(ride, getUserIdUseCase.execute()))
    }
}
