/*
 * Builds ProfileViewModel from nine dependencies resolved by type from the scope; RideModule
 * registers it with viewModel, so Koin keeps each instance in its owner's ViewModelStore.
 */
package app.di5

import app.resources10.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileScreenViewModelFactory : (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        return ProfileViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
