package app.di5

import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.datastore.ReferralStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import referral.ReferralViewModel
import app.user2.LoadSavedUserUseCase

/**
 * Builds ReferralViewModel from four scope lookups.
 */
internal object FourDependencyViewModelDefinition : Function2<Scope, ParametersHolder, ReferralViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReferralViewModel {
        // The order must match the constructor: referral store, saved-user use case, error parser,
        // dispatcher provider.
        return ReferralViewModel(
            scope.get<ReferralStore>(),
            scope.get<LoadSavedUserUseCase>(),
            scope.get<ThrowableErrorParser>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
    }
}
