package app.di6

import app.ride.observers.RideSource
import app.scope.Scope
import app.security.checks.GallaRoNotificationDismissHandler
import dispatcher.CoroutineDispatcherProvider
import parameters.ParametersHolder
import taxi.tap30.passenger.data.NotificationHelper

/**
 * Dismiss handler needs the ride source, notification helper and dispatcher provider; one instance
 * is shared.
 */
object PassengerRepositoryDefinition : (Scope, ParametersHolder) -> GallaRoNotificationDismissHandler {

    override fun invoke(scope: Scope, param: ParametersHolder): GallaRoNotificationDismissHandler =
            GallaRoNotificationDismissHandler(
                    rideSource = scope.get<RideSource>(),
                    notificationHelper = scope.get<NotificationHelper>(),
                    dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
            )
}
