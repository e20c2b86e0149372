/*
 * Builds a NoInternetViewModel from two dependencies resolved by type from the scope; RootModule
 * registers it through module.viewModel.
 */
package app.di5

import app.ui.nointernet.NoInternetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoInternetViewModelSingleFactory : (Scope, ParametersHolder) -> NoInternetViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoInternetViewModel {
        return NoInternetViewModel(
            scope.get(),
            scope.get()
        )
    }
}
