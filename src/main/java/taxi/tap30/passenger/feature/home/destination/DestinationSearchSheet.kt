/*
 * A composable that draws a bottom-aligned, shadowed and clipped surface holding
 * SearchBottomSheet, and routes that sheet's three callbacks to the screen. The typed and voice
 * callbacks both go through the local openSearch, which navigates to search with the map's current
 * location and a voice flag, then logs the tap event. The submit callback calls selectDestination
 * only while showAddress is true, so a tap before then does nothing.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics.log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.res.AnalyticsEvents.tapSearchBoxEvent
import app.ui.spacing.bottomSheet
import origin.RideNavActions
import search.ui.SearchBottomSheet
import searchbar.DestinationSearchBarData
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * The destination screen's bottom sheet: the address under the pin opens the search screen
 * (typed or by voice) around the map's centre, and the submit button takes the pin's location as
 * the destination once the camera has first settled ([showAddress]).
 */
@Composable
fun SelectNewDestinationContent(
    screen: SelectNewDestinationScreen,
    searchBarData: DestinationSearchBarData,
    showAddress: Boolean,
) {
    // Local function, so the typed and voice paths share one navigation call and one analytics
    // log; the two null arguments pass through to actionHomeToSearch unchanged.
    fun openSearch(byVoice: Boolean) {
        // currentLocation is read at tap time, not at composition, so search opens around wherever
        // the camera is when the user taps.
        screen.navigate(
            RideNavActions.actionHomeToSearch(screen.mapState.currentLocation().toLatLng(), null, null, byVoice)
        )
        // Logged after navigate, with the same event for both typed and voice search.
        log(tapSearchBoxEvent)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Modifier order matters here: the shadow comes before the clip and uses the same
        // bottomSheet shape, so the shadow follows the rounded outline and the background is
        // painted inside the clip.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .shadow(4.dp, shape = MaterialTheme.shapes.bottomSheet)
                .clip(shape = MaterialTheme.shapes.bottomSheet)
                .background(MaterialTheme.colors.background)
        ) {
            Box(modifier = Modifier.padding(16.dp)) {
                // This composable keeps no state of its own; the query is whatever address
                // searchBarData holds on this composition.
                SearchBottomSheet(
                    query = searchBarData.address,
                    onSearchClicked = { openSearch(byVoice = false) },
                    onVoiceClicked = { openSearch(byVoice = true) },
                    onSubmitClicked = { if (showAddress) screen.selectDestination() },
                )
            }
        }
    }
}
