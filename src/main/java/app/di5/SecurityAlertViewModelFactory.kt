package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import security.SecurityAlertViewModel

/**
 * Despite the name, this builds a SecurityAlertViewModel from one resolved dependency.
 */
internal object SecurityAlertViewModelFactory : (Scope, ParametersHolder) -> SecurityAlertViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityAlertViewModel {
        return SecurityAlertViewModel(scope.get())
    }
}
