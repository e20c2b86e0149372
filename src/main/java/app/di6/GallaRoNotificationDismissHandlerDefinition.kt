/*
 * Supplies the Koin definition that builds a GallaRoNotificationDismissHandler from three
 * dependencies taken from the calling scope.
 */
package app.di6

import app.ride.observers.RideSource
import org.koin.core.scope.Scope
import app.security.checks.GallaRoNotificationDismissHandler
import org.koin.core.parameter.ParametersHolder
import dispatcher.CoroutineDispatcherProvider
import taxi.tap30.passenger.data.NotificationHelper

object GallaRoNotificationDismissHandlerDefinition : (Scope, ParametersHolder) -> GallaRoNotificationDismissHandler {

    /**
     * Each scope.get() takes its type from the matching constructor parameter, so the scope must
     * hold a binding of exactly that type for all three, or creating the handler fails.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): GallaRoNotificationDismissHandler =
            GallaRoNotificationDismissHandler(
                    getRideUseCase = scope.get(),
                    notificationHandler = scope.get(),
                    dispatcher = scope.get()
            )
}
