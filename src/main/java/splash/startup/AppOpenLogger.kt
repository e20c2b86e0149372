package splash.startup

import analytics.log
import app.security.checks.UserIdProvider
import splash.appOpenEvent

class AppOpenLogger(private val getUserIdUseCase: UserIdProvider) {
    fun execute(isSessionStart: Boolean) {
        // Sends the app open event with the current user id and session-start flag.
        log(appOpenEvent(getUserIdUseCase.execute(), isSessionStart))
    }
}
