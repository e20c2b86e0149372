/*
 * Logs the confirm-code analytics event with the user id and whether registration is complete.
 */
package registration

import analytics.log
import app.auth.confirmCodeEvent

class ConfirmCodeEventLoggerUseCase {
    fun execute(userId: Int, isRegistrationComplete: Boolean) {
        log(confirmCodeEvent(userId, isRegistrationComplete))
    }
}
