package app.search2

import app.favorite2.FavoriteItem

import app.resource.Idle
import app.resource.Loading
import app.resource.Resource

/**
 * Results start as Loading and favorites as Idle until fetched.
 */
data class SearchMapState(
    val searchResultItemLocations: Resource<List<SearchResultItem>> = Loading,
    val searchQuery: String? = null,
    val favorites: Resource<List<FavoriteItem.RegularFavorite>> = Idle
)
