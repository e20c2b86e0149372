/*
 * A notification app-state listener that ignores every state, for callers that need one.
 */
package taxi.tap30.passenger.feature.home.ride.request

import menu.NotificationViewModel

internal object NoOpNotificationStateListener : (NotificationViewModel.AppState) -> Unit {
    override fun invoke(it: NotificationViewModel.AppState) {
        // Do nothing
    }
}
