/*
 * Koin definition for SafetyVersionViewModel that passes the RideService and the dispatcher
 * provider from the scope to its constructor, in that order.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatcher.CoroutineDispatcherProvider
import app.remote.RideService
import taxi.tap30.passenger.SafetyVersionViewModel

internal object SafetyVersionViewModelDefinition : Function2<Scope, ParametersHolder, SafetyVersionViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SafetyVersionViewModel {
        return SafetyVersionViewModel(
            scope.get<RideService>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
    }
}
