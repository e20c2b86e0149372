package datastore

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.SmartLocation

/** Holds the passenger's favourite locations for the screens and use cases that read them. */
interface FavoriteDataStore {
    fun favorites(): StateFlow<List<SmartLocation>>

    fun updateFavorites(items: List<SmartLocation>)
}
