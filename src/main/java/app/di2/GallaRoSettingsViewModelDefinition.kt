/*
 * Koin definition for GallaRoSettingsViewModel: the Ride comes from the caller's parameters, and
 * the remaining six constructor arguments are resolved by type from the scope.
 */
package app.di2

import org.koin.core.scope.Scope
import taxi.tap30.passenger.domain.entity.Ride

object GallaRoSettingsViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GallaRoSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GallaRoSettingsViewModel {
        // Callers must pass the Ride as the first parameter; Koin throws if index 0 is absent.
        val ride = parameters.elementAt<Ride>(0, Ride::class)
        return GallaRoSettingsViewModel(
            ride,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
