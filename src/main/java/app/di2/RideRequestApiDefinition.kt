package app.di2

import app.riderequest.RideRequestAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * This is a single built from the scope's Retrofit. Retrofit.create validates that RideRequestAPI
 * is an interface.
 */
object RideRequestApiDefinition : Function2<Scope, ParametersHolder, RideRequestAPI> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestAPI {
        return scope.get<Retrofit>(Retrofit::class, null, null).create(RideRequestAPI::class.java)
    }
}
