/*
 * Koin definition that creates a new ResultViewModel with no constructor arguments and ignores the
 * scope and the parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel2.ResultViewModel

internal object ResultViewModelDefinition : Function2<Scope, ParametersHolder, ResultViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResultViewModel {
        return ResultViewModel()
    }
}
