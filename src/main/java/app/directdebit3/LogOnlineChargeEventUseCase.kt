/*
 * Builds an online-charge analytics event from the id the user-id provider returns and the given
 * amount, then logs it.
 */
package app.directdebit3

import analytics.log
import app.security.checks.UserIdProvider
import app.directdebit.analytics.CreditAnalyticsEvents

class LogOnlineChargeEventUseCase(
    private val getUserIdUseCase: UserIdProvider
) {
    fun execute(amount: Int) {
        log(CreditAnalyticsEvents.onlineChargeEvent(getUserIdUseCase.execute(), amount))
    }
}
