/*
 * Small converters for search data: a result's type string maps to a SearchItemType, platform
 * Locations become Coordinates, and DTOs are copied into SearchResultItem field for field.
 */
package app.search2

import android.location.Location

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.search.model.SearchItemType

/**
 * Any type other than the FAVORITE or DEFAULT name still yields DEFAULT.
 */
fun SearchResultItem.getSuggestionType() = when (type) {
    SearchItemType.FAVORITE.name -> SearchItemType.FAVORITE
    SearchItemType.DEFAULT.name -> SearchItemType.DEFAULT
    else -> SearchItemType.DEFAULT
}

fun Location.toCoordinate(): Coordinates = Coordinates(latitude, longitude)

fun SearchResultItemDto.toSearchResultItem(): SearchResultItem = SearchResultItem(
    id = id,
    type = type,
    iconUrl = iconUrl,
    location = location,
    title = title,
    subtitle = subtitle
)
