/*
 * Maps a SearchResultNto to a SearchResult, copying its id and location as they are.
 */
package app.res

import taxi.tap30.passenger.SearchResultNto

fun SearchResultNto.toEntity() = SearchResult(
    id = id,
    location = location,
)
