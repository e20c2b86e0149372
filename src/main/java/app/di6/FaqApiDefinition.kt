package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.FaqApi

/**
 * Needs a Retrofit in scope; creates the FAQ API proxy.
 */
val FaqApiDefinition: (Scope, ParametersHolder) -> FaqApi = { p0, p1 ->
    val retrofit: Retrofit = p0.get()
    retrofit.create(FaqApi::class.java)
}
