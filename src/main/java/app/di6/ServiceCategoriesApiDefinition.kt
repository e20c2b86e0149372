package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.ServiceCategoriesApi

/**
 * Needs a Retrofit in scope; creates the service categories API proxy from it.
 */
val ServiceCategoriesApiDefinition: (Scope, ParametersHolder) -> ServiceCategoriesApi = { p0, p1 ->
    val retrofit: Retrofit = p0.get()
    (retrofit.create(ServiceCategoriesApi::class.java))
}
