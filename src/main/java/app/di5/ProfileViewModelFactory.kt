package app.di5

import app.security.ui.SecurityViewModel
import parameters.ParametersHolder
import app.scope.Scope

/**
 * Despite the name, this builds a SecurityViewModel from one resolved dependency.
 */
internal object ProfileViewModelFactory : (Scope, ParametersHolder) -> SecurityViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityViewModel {
        return SecurityViewModel(scope.get())
    }
}
