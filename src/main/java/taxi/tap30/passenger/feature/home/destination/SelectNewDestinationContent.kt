/*
 * Renders the destination-selection page by feeding state from the home, search-map and entrance
 * view models into RideRequestDestinationComposablePage, and sends the page's callbacks back to
 * those view models and to the screen. The home view model owns the search box state. Collapsing
 * the box, either through turnOffSearching or through the effect that watches the state, clears
 * the search query for the current map location. A regular favorite picks the destination
 * directly. Setting the origin first tries to pop the back stack and only navigates when nothing
 * was popped.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.navigation.fragment.findNavController
import analytics.log
import app.compose.extension.state
import app.favorite2.FavoriteItem
import app.res.AnalyticsEvents.selectOriginEvent
import app.res.AnalyticsEvents.tapSearchBoxEvent
import resource.Resource.Idle as NotLoaded
import mylocation.MyLocationComponentViewModel
import app.selectdestination.PassengerNavDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ridedestination.RideRequestDestinationComposablePage
import searchanalytics.searchTypeEvent
import app.favorite.SearchBoxState
import evvomex.EvvoMexPage
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.domain.entity.toLatLng

@Composable
fun SelectNewDestinationContent(
    screen: SelectNewDestinationScreen,
    pageInfo: EvvoMexPage,
    expanded: MutableState<Boolean>,
) {
    // Reading value from these states inside the composable subscribes it, so any change to home
    // or search-map state recomposes the page.
    val homeState = screen.homeViewModel.state()
    val mapViewModel = screen.searchMapViewModel().state()
    val favorites = mapViewModel.value.favorites
    // Lazy handle to the shared view model; it is never accessed here.
    screen.sharedViewModel<MyLocationComponentViewModel>()

    val searchBoxState = homeState.value.searchBoxState

    val searchResultItemLocations = derivedStateOf { mapViewModel.value.searchResultItemLocations }

    // Keyed on searchBoxState, so the effect reruns on each change of the box state. It also runs
    // on first composition while the box is already Collapsed, which sends an empty query so the
    // earlier results are reset.
    LaunchedEffect(key1 = searchBoxState) {
        if (searchBoxState == SearchBoxState.Collapsed) {
            screen
                .searchMapViewModel()
                .onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
        }
    }

    // The entrance flow is collected as Compose state, so a change to the list recomputes
    // shownFavorites below.
    val entrances =
        screen.entranceViewModel().entrancesFlow.collectAsState()
    // Favorites are hidden while entrances are listed and the search box is not expanded.
    val shownFavorites =
        if (entrances.value.isNotEmpty() && searchBoxState !=
            SearchBoxState.Expanded
        )
            // Resource.Idle under its import alias. For example, with two entrances and a
            // Collapsed box the page gets this value, and once the box is Expanded it gets the
            // real favorites again.
            NotLoaded
        else favorites

    // selectEntrance below passes on only indices from 0 to size minus one. With three entrances,
    // only 0, 1 and 2 reach the entrance view model, and anything else is dropped silently.
    RideRequestDestinationComposablePage(
        favorites = shownFavorites,
        searchBoxState = homeState.value.searchBoxState,
        backPressedHandler = screen.composeBackPressed,
        onMapPinTap = {},
        onBackPressed = {},
        onMapPinPosition = { },
        setBadgeMarkerPosition = { },
        originViewIsReady = {},
        onAddress = { },
        searchText = mapViewModel.value.searchQuery
            ?: "",
        searchResultMarkerList =
        searchResultItemLocations.value,
        locateCurrentLocation = {
            screen.selectOrigin()
            log(selectOriginEvent)
        },
        onSearchTextChangeCallback = {
                it ->
            screen
                .searchMapViewModel()
                .onSearchTextChanged(it, screen.mapState.currentLocation().toLatLng())

            log(searchTypeEvent)
        },
        searchListItemOnClickAction = { it ->
            SearchResultSelectedHandler(it, screen, expanded)
        },
        searchListItemOnTap = { it ->
            StartSearchActivityAction(it, screen)
        },
        selectLocationText = pageInfo.title,
        turnOffSearching = {
            screen
                .homeViewModel
                .updateSearchBoxState(SearchBoxState.Collapsed)

            screen
                .searchMapViewModel()
                .onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
        },
        activeSearch = {
            screen
                .homeViewModel
                .updateSearchBoxState(it)
        },
        onSearchViewFocused = {
            screen.searchMapViewModel().searchViewIsCreated()
            screen
                .homeViewModel
                .updateSearchBoxState(SearchBoxState.Expanded)
            log(tapSearchBoxEvent)
        },
        onFavoriteClicked = { it ->
            screen.hideKeyboard()
            screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
            if (it is FavoriteItem.RegularFavorite) {
                // Only regular favorites select a destination. Any other favorite kind just hides
                // the keyboard and collapses the search box.
                screen.shouldShowOrigin = false
                screen.selectDestination(
                    it.location,
                    true
                )
            }
        },
        setOriginAction = {
            if (!screen.findNavController().popBackStack()) {
                // popBackStack returns false when there was nothing to pop. Only in that case does
                // the code open the global origin-selection destination.
                screen.findNavController().navigate(
                    PassengerNavDirections.actionGlobalNewOriginSelectionView(
                        params = screen
                            .destinationViewModel()
                            .params!!.run {
                                // Fills OriginScreenParams by position with origin, destinations,
                                // waiting time and the return flag, all taken from the destination
                                // view model's params.
                                OriginScreenParams(
                                    origin,
                                    destinations,
                                    waitingTime,
                                    hasReturn,
                                )
                            },
                    ),
                )
            }
        },
        onQuestionIconTap = pageInfo.type,
        addEntrance = {
            screen.hideKeyboard()
            screen.deepLinkNavigator().navigate(
                screen.requireActivity(),
                deeplink.Destination.AddEntrance
            )
        },
        selectedEntranceIndex =
        screen
            .entranceViewModel().selectedEntranceIndex,
        entrances = screen.entranceViewModel().entrancesFlow.collectAsState().value,
        selectEntrance = {
            if (it >= 0 && it <=
                screen.entranceViewModel().entrancesFlow.value.size - 1
            )
                screen.entranceViewModel().selectEntrance(it)
        },
    )
}
