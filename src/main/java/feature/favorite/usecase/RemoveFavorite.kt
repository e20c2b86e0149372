/*
 * Removes a favourite on the remote service first. It then sends the stored favourites, minus
 * every entry with that id, to UpdateFavorites, which writes them to the data store and the cache.
 */
package feature.favorite.usecase

import app.remote.SmartLocationFavoriteService
import datastore.FavoriteDataStore

class RemoveFavorite(
    private val favoriteLocationRepository: SmartLocationFavoriteService,
    private val favoriteDataStore: FavoriteDataStore,
    private val updateFavorites: UpdateFavorites
) : ItemResultUseCase<Int> {
    override suspend fun execute(smartLocationId: Int) {
        favoriteLocationRepository.removeFavoriteLocation(smartLocationId)
        // If the id is not stored, the list passes through unchanged.
        updateFavorites.execute(
            favoriteDataStore.favorites().value.toMutableList().filterNot {
                it.id == smartLocationId
            }
        )
    }
}
