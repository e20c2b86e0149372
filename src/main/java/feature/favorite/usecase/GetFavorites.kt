/*
 * Loads favorites cache first: a cached list is pushed into the data store at once, then returned
 * as is when param is true, or else replaced by a remote fetch that also updates the favorites. If
 * the fetch fails, the cached list is returned, and the error is rethrown only when there is no
 * cache.
 */
package feature.favorite.usecase

import app.remote.SmartLocationFavoriteService
import datastore.FavoriteDataStore
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.usecase.FavoriteCache

class GetFavorites(
    private val favoriteLocationRepository: SmartLocationFavoriteService,
    private val updateFavorites: UpdateFavorites,
    private val favoriteDataStore: FavoriteDataStore,
    private val favoriteCache: FavoriteCache
) : FlagListUseCase<SmartLocation> {

    override suspend fun execute(param: Boolean): List<SmartLocation> {
        val cachedFavorites = favoriteCache.getCache()
        cachedFavorites?.let {
            favoriteDataStore.updateFavorites(it)
        }
        if (param) {
            // With no cache, this returns an empty list rather than an error.
            return cachedFavorites ?: emptyList()
        }
        val remoteResult = runCatching {
            favoriteLocationRepository.getFavoriteLocations()
        }
        return if (remoteResult.isSuccess) {
            remoteResult.getOrNull()!!.also {
                updateFavorites.execute(it)
            }
        } else {
            cachedFavorites ?: throw remoteResult.exceptionOrNull()!!
        }
    }
}
