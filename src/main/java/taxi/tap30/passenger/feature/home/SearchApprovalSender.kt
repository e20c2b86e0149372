/*
 * Tells the search repository that a search result was picked, sending the result's id with the
 * chosen position. Unlike the feedback senders, it does not catch failures, so they reach the
 * caller.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import app.res.SearchResult
import app.search2.PreselectedFromSearch
import taxi.tap30.passenger.domain.entity.toLocation

internal class SearchApprovalSender(
    private val homeViewModel: HomeViewModel,
    private val searchResult: SearchResult,
    private val latLng: LatLng
) {

    suspend fun send() {
        homeViewModel.searchRepository.approveSearch(
            PreselectedFromSearch(
                id = searchResult.id,
                coordinates = latLng.toLocation()
            )
        )
    }
}
