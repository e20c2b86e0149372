/*
 * Creates PDReferralViewModel, fills its two constructor parameters from the scope by type, and
 * leaves the parameters holder unused.
 */
package app.di5

import app.passenger.PDReferralViewModel
import org.koin.core.scope.Scope

object PDReferralViewModelDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, PDReferralViewModel> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): PDReferralViewModel {
        return PDReferralViewModel(
            scope.get(),
            scope.get()
        )
    }
}
