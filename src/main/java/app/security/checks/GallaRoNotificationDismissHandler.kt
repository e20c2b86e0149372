/*
 * Watches the current ride and clears notifications that no longer fit its status. Each execute
 * call launches its own collector on the IO dispatcher in the caller's scope, which runs until
 * that scope is cancelled or the ride flow ends. Null rides are skipped.
 */
package app.security.checks

import dispatcher.CoroutineDispatcherProvider
import app.mapper.NotificationIds
import app.ride.observers.RideSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.RideStatus

class GallaRoNotificationDismissHandler(
    private val getRideUseCase: RideSource,
    private val notificationHandler: NotificationHelper,
    private val dispatcher: CoroutineDispatcherProvider,
) {

    fun execute(scope: CoroutineScope) {
        scope.launch(dispatcher.ioDispatcher()) {
            getRideUseCase.ride.filterNotNull().collect { ride ->
                if (ride.status != RideStatus.DRIVER_ASSIGNED) {
                    notificationHandler.cancel(12099)
                }
                // Both delay notifications are cancelled on any status other than DRIVER_ARRIVED,
                // so they can stay shown only while the ride is in that status.
                if (ride.status != RideStatus.DRIVER_ARRIVED) {
                    notificationHandler.cancel(NotificationIds.redDelayNotificationId)
                    notificationHandler.cancel(NotificationIds.yellowDelayNotificationId)
                }
            }
        }
    }
}
