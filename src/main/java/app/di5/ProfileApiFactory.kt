/*
 * Creates ProfileApi as a Retrofit proxy from the scope's Retrofit instance; RideModule registers
 * it as a factory, so each request calls create again.
 */
package app.di5

import feature.profile.repository.ProfileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProfileApiFactory : (Scope, ParametersHolder) -> ProfileApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileApi {
        return scope.get<Retrofit>().create(ProfileApi::class.java)
    }
}
