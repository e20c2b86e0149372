/*
 * Logs a cancel-ride confirmation analytics event with the current user id, ride id and reason.
 */
package app.pricing2

import analytics.logCancelRideConfirmationEvent
import app.security.checks.UserIdProvider

class CancelRideConfirmationLogger(
  private val getUserIdUseCase: UserIdProvider
) {

    fun execute(rideId: String, reason: String) =
        logCancelRideConfirmationEvent(getUserIdUseCase.execute(), rideId, reason)
}
