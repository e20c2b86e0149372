/*
 * Adds a favorite location through the remote service, appends the location it returns to the
 * stored favorites, and then returns that location.
 */
package feature.favorite.usecase

import app.remote.SmartLocationFavoriteService
import datastore.FavoriteDataStore
import taxi.tap30.SmartLocation

class AddFavorite(
    private val favoriteLocationRepository: SmartLocationFavoriteService,
    private val updateFavorites: UpdateFavorites,
    private val favoriteDataStore: FavoriteDataStore
) : ItemUseCase<SmartLocation> {
    override suspend fun execute(location: SmartLocation): SmartLocation {
        val result = favoriteLocationRepository.addFavoriteLocation(location)
        // The appended item is the service's result, not the input. If addFavoriteLocation throws,
        // the list is left unchanged.
        updateFavorites.execute(favoriteDataStore.favorites().value + result)
        return result
    }
}
