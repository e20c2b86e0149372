/*
 * Koin definition that builds a GallaRoShareRideReminderViewModel from six scope lookups. Each
 * untyped scope.get() takes its type from the constructor parameter at the same position.
 */
package app.di2

import app.lorrorex.GallaRoShareRideReminderViewModel
import org.koin.core.scope.Scope

object GallaRoShareRideReminderViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GallaRoShareRideReminderViewModel> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GallaRoShareRideReminderViewModel {
        return GallaRoShareRideReminderViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
