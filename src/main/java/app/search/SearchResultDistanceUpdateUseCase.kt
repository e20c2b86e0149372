/*
 * Recomputes the distance text of a search result from the user's last known location in the
 * config store. It returns a new SearchResultItem with every other field copied unchanged.
 */
package app.search

import location2.ConfigStore
import app.mapper.toCoordinates
import app.search2.SearchResultItem
import app.util3.distanceTo
import app.util3.toDistanceFormat
import app.util3.toLatLng
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchResultDistanceUpdateUseCase(
    private val userLocationDataStore: ConfigStore
) {

    fun execute(searchResultItem: SearchResultItem): SearchResultItem {

        val userLocation = userLocationDataStore.lastLocation

        // With no known user location the distance becomes an empty string. Otherwise the distance
        // from the user to the result's location is formatted by toDistanceFormat.
        val newDistance =
            if (userLocation == null) ""
            else toDistanceFormat(
                userLocation.toLatLng()
                    .distanceTo(searchResultItem.location.toCoordinates().toLatLng())
            )

        return with(searchResultItem) {
            SearchResultItem(
                id = id,
                type = type,
                iconUrl = iconUrl,
                location = location,
                title = title,
                subtitle = subtitle,
                distance = newDistance
            )
        }
    }
}
