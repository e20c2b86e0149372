package splash.startup

import analytics.log
import app.security.checks.UserIdProvider
import splash.AnalyticsEvents.appOpenEvent

class AppOpenLogger(private val getUserIdUseCase: UserIdProvider) {
    fun execute(hasActiveRide: Boolean) {
        // Sends the app open event with the current user id and whether a ride is in progress.
        log(appOpenEvent(getUserIdUseCase.execute(), hasActiveRide))
    }
}
