/*
 * Keeps favorite locations in memory as a StateFlow that starts empty. updateFavorites replaces
 * the whole list, and collectors receive it.
 */
package app.favorites2

import datastore.FavoriteDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.SmartLocation

@Suppress("EXPERIMENTAL_API_USAGE")
class FavoriteLocationsStore : FavoriteDataStore {
    private val favoriteItems = MutableStateFlow(emptyList<SmartLocation>())
    override fun favorites(): StateFlow<List<SmartLocation>> {
        return favoriteItems
    }

    override fun updateFavorites(items: List<SmartLocation>) {
        // A list equal to the current one is not emitted again.
        favoriteItems.value = items
    }
}
