/*
 * Koin definition for LocationMapViewModel that resolves the address use case and the dispatcher
 * provider from the scope and passes them positionally to the constructor.
 */
package app.di5

import dispatcher.CoroutineDispatcherProvider
import location.mapmove.GetLocationAddressUseCase
import location.mapmove.LocationMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationMapViewModelDefinition : Function2<Scope, ParametersHolder, LocationMapViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocationMapViewModel {
        return LocationMapViewModel(
            scope.get<GetLocationAddressUseCase>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
    }
}
