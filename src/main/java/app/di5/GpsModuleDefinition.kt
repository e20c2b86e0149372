/*
 * Registers TurnGpsOnViewModel with Koin. GpsViewModelFactory builds it from the ConfigStore
 * resolved from the scope and reads no parameters, so every owner gets its own view model over
 * that store.
 */
package app.di5

import location2.ConfigStore
import app.passenger.gps.TurnGpsOnViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GpsModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel<TurnGpsOnViewModel>(
            null,
            GpsModuleDefinition.GpsViewModelFactory
        )
    }

    object GpsViewModelFactory : Function2<Scope, ParametersHolder, TurnGpsOnViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): TurnGpsOnViewModel = TurnGpsOnViewModel(
            scope.get<ConfigStore>(ConfigStore::class, null, null)
        )
    }
}
