/*
 * Logs an NPS rating analytics event for a ride, tagged with the user id from the provider.
 */
package app.pricing2

import analytics.log
import app.di2.npsRateEvent
import app.security.checks.UserIdProvider

class NpsRateLogger(private val getUserIdUseCase: UserIdProvider) {
    fun execute(rideId: String, score: Int) {
        log(npsRateEvent(getUserIdUseCase.execute(), rideId, score))
    }
}
