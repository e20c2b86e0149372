package app.di5

import app.security.ui.SecurityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Despite the name, this builds a SecurityViewModel from one resolved dependency.
 */
internal object ProfileViewModelFactory : (Scope, ParametersHolder) -> SecurityViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityViewModel {
        return SecurityViewModel(scope.get())
    }
}
