/*
 * Koin definition for PassengerReferralViewModel that gathers its referral store, saved-user use
 * case, error parser and dispatcher provider from the scope and passes them in constructor order.
 */
package app.di5

import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.datastore.ReferralStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referral.PassengerReferralViewModel
import app.user2.LoadSavedUserUseCase

/**
 * Builds PassengerReferralViewModel from four scope lookups.
 */
internal object PassengerReferralViewModelDefinition : Function2<Scope, ParametersHolder, PassengerReferralViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PassengerReferralViewModel {
        // Each get throws if its type has no Koin definition, so all four must be registered.
        return PassengerReferralViewModel(
            scope.get<ReferralStore>(),
            scope.get<LoadSavedUserUseCase>(),
            scope.get<ThrowableErrorParser>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
    }
}
