/*
 * Handles a chosen search result: it collapses the search box, clears the query, and calls
 * updateBooleanState with true. It then records the item as the selected destination in the search
 * view model, the home view model and the screen's own fields before applying it.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.MutableState
import app.res.SearchResult
import app.passenger.selectSearchResultEvent
import analytics.log
import app.mapper.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import app.favorite.SearchBoxState
import app.search2.PreselectedFromSearch
import app.search2.SearchResultItem

internal class SearchResultSelectedHandler(
    private val screen: SelectNewDestinationScreen,
    private val state: MutableState<Boolean>
) : Function1<SearchResultItem, Unit> {
    override fun invoke(item: SearchResultItem) {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        // Passing an empty string with the map's current location resets the query now that a
        // result is picked.
        screen.searchViewModel().onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
        updateBooleanState(state, true)
        screen.searchViewModel().userSelectedResult(item)
        log(selectSearchResultEvent)
        screen.homeViewModel.setSearchResult(SearchResult(item.id, item.location.toCoordinates()))
        screen.preselectedFromSearch = PreselectedFromSearch(item.id, item.location.toCoordinates())
        screen.searchResultPending = false
        // Called last, after preselectedFromSearch and searchResultPending are set from this item.
        screen.applySearchResult()
    }
}
