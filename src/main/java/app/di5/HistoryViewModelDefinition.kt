package app.di5

import app.passenger.PDReferralViewModel
import app.scope.Scope

/**
 * PDReferralViewModel needs two scope bindings; either missing makes this resolution fail.
 */
object HistoryViewModelDefinition : Function2<Scope, gp.a_2, PDReferralViewModel> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): PDReferralViewModel {
        return PDReferralViewModel(
            scope.get(),
            scope.get()
        )
    }
}
