/*
 * Stores the favorites list as one Gson-mapped object through an ObjectPref delegate, wrapping it
 * in FavoriteCachedList; getCache returns null whenever the stored object is null.
 */
package taxi.tap30.passenger.feature.favorite.usecase

import androidx.annotation.Keep
import com.google.gson.Gson
import preferences.ObjectPref
import taxi.tap30.SmartLocation

class FavoriteCache constructor(
  private val gson: Gson
) {
  private val cacheStorage = ObjectPref(
    gson,
    "FavoriteCache",
    null,
    FavoriteCachedList::class.java
  )

  private var cachedList: FavoriteCachedList? by cacheStorage

  fun getCache(): List<SmartLocation>? {
    return cachedList?.list
  }

  fun setCache(favorites: List<SmartLocation>) {
    cachedList = FavoriteCachedList(favorites)
  }

  @Keep
  data class FavoriteCachedList constructor(
    val list: List<SmartLocation>,
  )
}
