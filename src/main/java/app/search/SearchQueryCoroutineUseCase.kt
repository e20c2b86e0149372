/*
 * Runs a place search by passing the query text, origin, location filter and the last location
 * cached in shared preferences to the search repository. It then refreshes each returned result's
 * distance label through SearchResultDistanceUpdateUseCase.
 */
package app.search

import app.map.LocationCache
import app.resources13.SearchRepository
import app.search2.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates

class SearchQueryCoroutineUseCase(
    private val locationProvider: LocationCache,
    private val searchRepository: SearchRepository,
    private val searchResultDistanceUpdateUseCase: SearchResultDistanceUpdateUseCase
) : SearchQueryUseCase() {

    override suspend fun coroutine(
        queryText: String?,
        origin: Coordinates?,
        locationFilter: String?
    ): List<SearchResultItem> {

        // A null cached location is forwarded to the repository as is.
        val lastLocation = getLocation()

        val searchItems =
            searchRepository.search(queryText, origin, lastLocation, locationFilter)

        return searchItems.map { searchResultDistanceUpdateUseCase.execute(it) }
    }

    private suspend fun getLocation(): Coordinates? {
        return locationProvider.lastLocationFromSharedPref()
    }
}
