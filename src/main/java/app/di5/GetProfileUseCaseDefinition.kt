package app.di5

import metrica.AppMetricaAgent
import analytics4.MatomoTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.UserRepository
import push.ChabokAgent
import app.user2.GetProfileUseCase
import app.user2.SetProfileDataStore
import app.webengage.WebEngageManager

/**
 * Builds GetProfileUseCase from six scope lookups.
 */
internal object GetProfileUseCaseDefinition : Function2<Scope, ParametersHolder, GetProfileUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetProfileUseCase {
        // Arguments are positional, so this order must match the constructor: repository, profile
        // store, then the analytics and push agents.
        return GetProfileUseCase(
            scope.get<UserRepository>(),
            scope.get<SetProfileDataStore>(),
            scope.get<ChabokAgent>(),
            scope.get<MatomoTracker>(),
            scope.get<WebEngageManager>(),
            scope.get<AppMetricaAgent>(),
        )
    }
}
