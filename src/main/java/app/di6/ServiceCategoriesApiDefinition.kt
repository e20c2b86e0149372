/*
 * Supplies the service categories API from the scope's Retrofit instance. The first-impression
 * service definition builds its repository on it.
 */
package app.di6

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import taxi.tap30.api.ServiceCategoriesApi

val ServiceCategoriesApiDefinition: (Scope, ParametersHolder) -> ServiceCategoriesApi = { scope, _ ->
    (scope.get<Retrofit>().create(ServiceCategoriesApi::class.java))
}
