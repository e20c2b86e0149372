package app.search

import app.search2.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Searches places for a typed query around an origin, optionally narrowed by a location filter.
 */
abstract class SearchQueryUseCase {
    abstract suspend fun coroutine(
        queryText: String?,
        origin: Coordinates?,
        locationFilter: String?
    ): List<SearchResultItem>
}
