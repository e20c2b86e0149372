/*
 * Writes a favourites list to the data store and then to the cache. Both hold the same list once
 * execute returns.
 */
package feature.favorite.usecase

import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.usecase.FavoriteCache
import datastore.FavoriteDataStore

class UpdateFavorites(
    private val favoriteDataStore: FavoriteDataStore,
    private val favoriteCache: FavoriteCache,
) {

    fun execute(list: List<SmartLocation>) {
        favoriteDataStore.updateFavorites(list)
        favoriteCache.setCache(list)
    }
}
