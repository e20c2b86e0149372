/*
 * Searches the saved favorite locations by title and returns only the regular favorites, reading
 * the current snapshot held by the data store rather than waiting for updates.
 */
package app.search

import datastore.FavoriteDataStore
import app.favorite2.FavoriteItem
import app.favorite2.mapToFavorites

class FavoriteLocationSearchUseCase(
    private val favoriteDataStore: FavoriteDataStore,
) {

    fun execute(queryText: String): List<FavoriteItem.RegularFavorite> {
        val favoriteLocations =
            favoriteDataStore
                .favorites()
                .value
                .filter {
                    // An empty query keeps every favorite; otherwise matching is a case-sensitive
                    // substring test on the title.
                    queryText.isEmpty() || it.title.contains(queryText)
                }

        val favoriteFeatures = favoriteLocations.mapToFavorites()

        return favoriteFeatures.filterIsInstance<FavoriteItem.RegularFavorite>()
    }
}
