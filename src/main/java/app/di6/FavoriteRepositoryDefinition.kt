package app.di6

import app.passenger.data.FavoriteLocationRepositoryImp
import app.remote.SmartLocationFavoriteService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.FavoriteApi

/**
 * Exposes the favorite location repository as SmartLocationFavoriteService, backed only by the
 * resolved favorite API.
 */
val FavoriteRepositoryDefinition: (Scope, ParametersHolder) -> SmartLocationFavoriteService = { p0, p1 ->
    val favoriteApi: FavoriteApi = p0.get<FavoriteApi>()
    (FavoriteLocationRepositoryImp(favoriteApi))
}
