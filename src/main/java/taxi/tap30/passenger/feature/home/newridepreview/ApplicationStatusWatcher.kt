/*
 * Reports the Background screen status to the view model once the app's background state settles
 * on BACKGROUND for a second.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import state.store.BackgroundStatusDataStore.AppBackgroundState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel.TorvaVexScreenStatus

internal suspend fun TorvaVexViewModel.watchApplicationStatus() {
    // Duplicates are dropped first, so a repeated BACKGROUND value cannot restart the debounce
    // timer.
    backgroundStatusDataStore.state
        .distinctUntilChanged()
        // Only react once the application state has settled for a second
        .debounce(1000L)
        .collectLatest { applicationState ->
            if (applicationState == AppBackgroundState.BACKGROUND) {
                torvaVexScreenStatusChanged(TorvaVexScreenStatus.Background)
            }
        }
}
