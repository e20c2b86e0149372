/*
 * Supplies the first-impression service as a service-categories repository backed by the
 * categories API. That API must be registered in the same graph, or resolution fails.
 */
package app.di6

import app.passenger.data.ServiceCategoriesRepositoryImp
import app.remote.FirstImpressionService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.ServiceCategoriesApi

val FirstImpressionServiceDefinition: (Scope, ParametersHolder) -> FirstImpressionService = { scope, _ ->
    (ServiceCategoriesRepositoryImp(scope.get<ServiceCategoriesApi>()))
}
