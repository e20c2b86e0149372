/*
 * Supplies the FAQ API by having the scope's Retrofit instance generate an implementation of the
 * interface.
 */
package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.FaqApi

val FaqApiDefinition: (Scope, ParametersHolder) -> FaqApi = { scope, _ ->
    scope.get<Retrofit>().create(FaqApi::class.java)
}
