/*
 * Supplies the smart location favorite service as a repository over the favorite API. The favorite
 * API definition generates that API through Retrofit, and parameters are unused.
 */
package app.di6

import app.passenger.data.FavoriteLocationRepositoryImp
import app.remote.SmartLocationFavoriteService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.FavoriteApi

val SmartLocationFavoriteServiceDefinition: (Scope, ParametersHolder) -> SmartLocationFavoriteService = { scope, _ ->
    (FavoriteLocationRepositoryImp(scope.get<FavoriteApi>()))
}
