/*
 * Returns an InMemoryShareRideReminderRepository as the ShareRideReminderService, with its single
 * constructor argument resolved from the Koin scope by the expected type.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.ShareRideReminderService
import app.passenger.data.InMemoryShareRideReminderRepository

object ShareRideReminderServiceDefinition : Function2<Scope, ParametersHolder, ShareRideReminderService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ShareRideReminderService = InMemoryShareRideReminderRepository(scope.get())
}
