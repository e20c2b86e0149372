/*
 * Logs an analytics event for a completed registration, combining the current user id with the
 * given first and last name.
 */
package registration

import analytics.log
import app.auth.completeRegistrationEvent
import app.security.checks.UserIdProvider

class RegistrationLogger(private val getUserIdUseCase: UserIdProvider) {
    fun execute(firstName: String, lastName: String) {
        log(
            completeRegistrationEvent(
                getUserIdUseCase.execute(),
                firstName,
                lastName
            )
        )
    }
}
