/*
 * Holds one search result: its id, type, icon URL, coordinates, title and subtitle.
 */
package app.search2

import taxi.tap30.api.CoordinatesDto

/**
 * When no distance is passed, it defaults to an empty string.
 */
data class SearchResultItem(
    val id: SearchId,
    val type: String,
    val iconUrl: String,
    val location: CoordinatesDto,
    val title: String,
    val subtitle: String,
    val distance: String = ""
)
