package app.di2

import riderequest.RideRequestApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * This is a single built from the scope's Retrofit. Retrofit.create validates that RideRequestApi
 * is an interface.
 */
object RideRequestApiDefinition : Function2<Scope, ParametersHolder, RideRequestApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestApi {
        return scope.get<Retrofit>(Retrofit::class, null, null).create(RideRequestApi::class.java)
    }
}
