/*
 * Koin definition that asks the scope's Retrofit instance to create a RideApiService
 * implementation. The service therefore uses that Retrofit's base URL, client and converters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ride.question.RideApiService

object RideApiServiceDefinition : Function2<Scope, ParametersHolder, RideApiService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideApiService {
        return scope.get<Retrofit>(Retrofit::class, null, null).create(RideApiService::class.java)
    }
}
