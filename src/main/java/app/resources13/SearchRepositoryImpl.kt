package app.resources13

import app.search2.ApproveSearchRequest
import app.search2.PreselectedFromSearch
import app.search2.SearchRequest
import app.search2.SearchResultItem
import app.search2.SelectSearchRequest
import app.search2.toSearchResultItem
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Place search on the server, and the feedback on which result was picked and approved.
 */
class SearchRepositoryImpl(private val searchApi: SearchApi2) : SearchRepository {

    /**
     * The session id travels in no field of the request, which carries the query, the user's
     * location and the map camera.
     */
    override suspend fun search(
        query: String?,
        currentLocation: Coordinates?,
        mapCenter: Coordinates?,
        sessionId: String?
    ): List<SearchResultItem> =
        searchApi.search(
            SearchRequest(
                query = query,
                location = currentLocation?.toCoordinatesDto(),
                camera = mapCenter?.toCoordinatesDto(),
                iconVersion = ICON_VERSION
            )
        ).data.addresses.map { it.toSearchResultItem() }

    override suspend fun approveSearch(preselected: PreselectedFromSearch) {
        searchApi.approveSearch(
            ApproveSearchRequest(preselected.searchResultId, preselected.selectedLocation.toCoordinatesDto())
        )
    }

    override suspend fun selectSearch(id: String) {
        searchApi.selectSearch(SelectSearchRequest(id))
    }

    private companion object {
        const val ICON_VERSION = "1"
    }
}
