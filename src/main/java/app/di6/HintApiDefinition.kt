package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.HintApi

/**
 * Needs a Retrofit in scope; creates the hint API proxy.
 */
val HintApiDefinition: (Scope, ParametersHolder) -> HintApi = { p0, p1 ->
    val retrofit: Retrofit = p0.get()
    (retrofit.create(HintApi::class.java))
}
