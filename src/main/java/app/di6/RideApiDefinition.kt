/*
 * Supplies the ride API from the scope's Retrofit instance. The remote ride repository definition
 * depends on it.
 */
package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.RideApi

val RideApiDefinition: (Scope, ParametersHolder) -> RideApi = { scope, _ ->
    (scope.get<Retrofit>().create(RideApi::class.java))
}
