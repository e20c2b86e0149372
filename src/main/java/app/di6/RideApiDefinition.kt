package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.RideApi

/**
 * Needs a Retrofit in scope; creates the ride API proxy.
 */
val RideApiDefinition: (Scope, ParametersHolder) -> RideApi = { p0, p1 ->
    val retrofit: Retrofit = p0.get()
    (retrofit.create(RideApi::class.java))
}
