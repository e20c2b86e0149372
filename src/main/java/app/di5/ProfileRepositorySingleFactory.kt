/*
 * Supplies RemoteProfileRepository, built from one resolved dependency, as the ProfileRepository;
 * RideModule registers it with single, so one instance is shared per Koin container.
 */
package app.di5

import feature.profile.repository.ProfileRepository
import feature.profile.repository.RemoteProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRepositorySingleFactory : (Scope, ParametersHolder) -> ProfileRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRepository {
        return RemoteProfileRepository(scope.get())
    }
}
