package app.di5

import app.passenger.FaqViewModel
import app.scope.Scope

/**
 * FaqViewModel is built with two dependencies resolved from the scope by type.
 */
object RideViewModelDefinition : Function2<Scope, gp.a_2, FaqViewModel> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): FaqViewModel {
        return FaqViewModel(
            scope.get(),
            scope.get()
        )
    }
}
