package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.remote.ShareRideReminderService
import app.passenger.data.InMemoryShareRideReminderRepository

/**
 * Exposes the in-memory repository as the service; its one dependency comes from the scope.
 */
object GsonServiceDefinition : Function2<Scope, a_2, ShareRideReminderService> {
    override operator fun invoke(scope: Scope, parameters: a_2): ShareRideReminderService = InMemoryShareRideReminderRepository(scope.get())
}
