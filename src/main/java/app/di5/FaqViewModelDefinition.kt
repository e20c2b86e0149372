/*
 * Supplies FaqViewModel, resolving both constructor dependencies from the scope by their parameter
 * types. Request parameters are unused.
 */
package app.di5

import app.passenger.FaqViewModel
import org.koin.core.scope.Scope

object FaqViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, FaqViewModel> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): FaqViewModel {
        return FaqViewModel(
            scope.get(),
            scope.get()
        )
    }
}
