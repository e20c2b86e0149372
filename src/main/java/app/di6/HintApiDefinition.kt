/*
 * Supplies the hint API from the scope's Retrofit instance. The hints store definition consumes
 * it.
 */
package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.HintApi

val HintApiDefinition: (Scope, ParametersHolder) -> HintApi = { scope, _ ->
    (scope.get<Retrofit>().create(HintApi::class.java))
}
