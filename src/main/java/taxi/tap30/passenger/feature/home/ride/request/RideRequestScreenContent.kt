/*
 * Composes the ride request screen from the view models held by the screen. It reads home and
 * search state and locks the drawer while a BNPL reminder exists. It reports search-box changes
 * back to the screen and gives OriginPage its search, origin and floating-button slots, with the
 * BNPL blocker drawn alongside. The origin page's top layer shows only when the search box is
 * collapsed and no DalraTo suggestion is present.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.bnpl3.BNPLBlocker
import app.compose.extension.LaunchOnce
import app.compose.extension.state
import originpage.OriginPage
import dalrato.DalraToViewModel
import app.favorite.SearchBoxState
import app.evvomex.DalraToInfo
import suggestion.RideSuggestionInfoHolder
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState

@Composable
internal fun RideRequestScreenContent(
    screen: RideRequestScreen,
    view: ComposeView,
    dalraToInfo: DalraToInfo?,
    holder: RideSuggestionInfoHolder,
    suggestionState: State<DalraToViewModel.DalraToState>,
) {
    val homeState = screen.homeViewModel.state()

    val searchState = screen.searchViewModel.state()
    screen.dalraToViewModel.state()

    // The drawer stays locked while a BNPL reminder is shown.
    screen.setDrawerState(
        if (homeState.value.bnplReminder != null) {
            FragmentLockState.Locked
        } else {
            FragmentLockState.Unlocked
        },
    )

    val searchBoxState = homeState.value.searchBoxState
    // Keyed on the search box state, so onSearchBoxStateChanged runs once for each new value, not
    // on every recomposition.
    LaunchedEffect(searchBoxState) {
        screen.onSearchBoxStateChanged(searchBoxState)
    }

    // Collapsed with a null dalraToInfo gives true. Expanded, or any non-null suggestion, gives
    // false.
    val isTopLayerVisible = searchBoxState == SearchBoxState.Collapsed && dalraToInfo == null

    // Back presses close the search box only while it is expanded. Otherwise this handler is
    // disabled and the press goes elsewhere.
    BackHandler(enabled = searchBoxState == SearchBoxState.Expanded) {
        screen.collapseSearchBox()
    }

    LaunchOnce {
        screen.onOriginPageLaunched()
    }

    val onDalraToSelected = DalraToSelectedHandler(screen)

    OriginPage(
        searchBoxState,
        { screen.toggleSearchBox() },
        { SearchPageContent(searchState, holder, screen, searchBoxState) },
        {
            OriginPageContent(
                isTopLayerVisible,
                screen,
                dalraToInfo,
                suggestionState,
                onDalraToSelected,
            )
        },
        {
            OriginFabsContent(
                screen,
                ShowMyLocationOnMapClick(screen),
                CurrentLocationSelectedHandler(screen),
                SafetyClickAction(screen),
            )
        },
        showBottomSheet = true,
    )

    BNPLBlocker(
        reminder = homeState.value.bnplReminder,
        onPayClick = { screen.onBnplPayClicked() },
        onDismiss = { screen.onBnplDismissed() },
    )
}
