/*
 * Renders the search box by feeding SearchComposable values read from the map search state, the
 * destination and the screen's controllers. It turns each user action into calls on the screen and
 * its view models. Search-box state changes go through homeViewModel and query changes through
 * searchViewModel, always relative to the map's current location. The clear button is always off,
 * and the origin suggestion label comes from a string resource.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.compose.extension.state
import app.favorite.SearchBoxState
import app.favorite.SearchComposable
import app.favorite2.FavoriteItem
import app.nearby.api.AbstractNearbyViewModel
import app.navigation2.PassengerNavigation
import app.passenger.DestinationLoyaltyBannerBinding
import app.res.AnalyticsEvents
import app.res.StringResources
import app.search2.SearchMapState
import app.evvomex.EvvoMexDestination
import kotlinx.coroutines.delay
import taxi.tap30.passenger.domain.entity.toLatLng

@Composable
fun SearchContent(mapState: State<SearchMapState>, destination: EvvoMexDestination, screen: RideRequestScreen, searchBoxState: SearchBoxState) {
    val searchResults = mapState.value.searchResultItemLocations
    val favorites = mapState.value.favorites
    val modifier = Modifier
    // A null query is turned into an empty string, so SearchComposable always receives text.
    var searchQuery = mapState.value.searchQuery
    if (searchQuery == null) {
        searchQuery = ""
    }
    val title = destination.title
    val destinationType = destination.type
    val selectOriginButtonText = stringResource(StringResources.selectorigin_button)
    val selectedIndex = screen.entranceSuggestionController.selectedEntranceIndex
    // Assumes the nearby view state is NearbyViewState; a null venue makes the entrance list below
    // empty.
    val venue = (state(screen.nearbySearchViewModel).value as AbstractNearbyViewModel.NearbyViewState).venue
    SearchComposable(modifier = modifier, searchQuery = searchQuery, searchResults = searchResults, favorites = favorites, showClearButton = false, searchBoxState = searchBoxState, onChangeOrigin = {
        screen.openOriginSelection(fromFavorite = false)
        log(AnalyticsEvents.selectOriginEvent)
    }, onSearchQueryChanged = {
        screen.searchViewModel.onSearchTextChanged(it, screen.mapState.currentLocation().toLatLng())
        log(DestinationLoyaltyBannerBinding.searchTypeEvent)
    }, onSearchResultSelected = {
        screen.setPinVisible(true)
        screen.onSearchResultSelected(it)
    }, onSpeakToSearchField = { screen.startSpeechRecognition() }, title = title, onNavigationUp = {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        screen.searchViewModel.onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
    }, onExpandSearch = {
        screen.searchViewModel.searchViewIsCreated()
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
        log(AnalyticsEvents.tapSearchBoxEvent)
    }, onFavoriteSelected = { favorite ->
        screen.hideKeyboard()
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        screen.launch {
            // Waits 400 ms, after the keyboard is hidden and the box collapsed, before opening
            // origin selection in the screen's coroutine.
            delay(400)
            // Only regular favorites open origin selection; other favorite types end with the box
            // collapsed and nothing else.
            if (favorite is FavoriteItem.RegularFavorite) {
                // The pending origin and the cleared camera-update flag are set before origin
                // selection opens with this location.
                screen.pendingOrigin = favorite.location
                screen.cameraUpdatePending = false
                screen.openOriginSelection(favorite.location, true)
            }
        }
    }, onAddToFavorites = {
        screen.hideKeyboard()
        screen.findNavController().navigate(PassengerNavigation.actionGlobalAddFavorite(isEditMode = false))
    }, destinationType = destinationType, selectedEntrance = selectedIndex, entrances = venue?.entrances.orEmpty(), onEntrySelected = { index ->
        val entrancesFlow = screen.entranceSuggestionController.entrancesFlow
        if (index >= 0) {
            // Bounds are checked against the controller's entrancesFlow, not the venue's entrances
            // passed to the composable.
            val entrances = entrancesFlow.value
            // Only indexes from 0 to size minus one are selected: with 3 entrances, 0 to 2 pass
            // and 3 or -1 are ignored.
            if (index <= (entrances as List<*>).size - 1) {
                screen.entranceSuggestionController.selectEntrance(index)
            }
        }
    }, suggestionVenueAddress = selectOriginButtonText)
}
