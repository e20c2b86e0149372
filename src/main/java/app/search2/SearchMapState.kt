/*
 * Immutable map screen state: search results start as Loading, favorites start as Idle, and the
 * query starts as null.
 */
package app.search2

import app.favorite2.FavoriteItem

import resource.Idle
import resource.Loading
import resource.Resource

data class SearchMapState(
    val searchResultItemLocations: Resource<List<SearchResultItem>> = Loading,
    val searchQuery: String? = null,
    val favorites: Resource<List<FavoriteItem.RegularFavorite>> = Idle
)
