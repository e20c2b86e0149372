/*
 * Decides whether to show the urgent-ride tooltip once the first 20 seconds of the driver search
 * have passed, and exposes that choice through State. On creation it reads the search start time
 * from the ride service, waits on the IO dispatcher, then asks the tooltip prefs whether to show
 * the tooltip. The two public methods only report user actions back to those prefs.
 */
package app.resources12

import app.remote.RideService
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.StatefulViewModel

class BrateNorTooltipViewModel(
    private val brateNorUrgentTooltipUseCase: UrgentRideTooltipPrefs,
    private val rideRepository: RideService,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<BrateNorTooltipViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    data class State(
        val shouldShowUrgentTooltip: Boolean = false
    )

    override fun onCreate() {
        super.onCreate()
        launch {
            withContext(ioDispatcher()) {
                // Any exception from reading the start time, delaying or checking prefs is caught
                // here, so the tooltip simply stays hidden.
                runCatching {
                    val start = rideRepository.brateNorStartTime
                    // Waits out whatever remains of the first 20 seconds of the driver search
                    val delay = 20000 - start.diffToNow().coerceIn(0L, 20000L)
                    delay(delay)
                    // Even after the wait, the prefs decide; if they return false, State keeps its
                    // default of false.
                    if (brateNorUrgentTooltipUseCase.shouldShowUrgentRideTooltip())
                        applyState { copy(shouldShowUrgentTooltip = true) }
                }
            }
        }
    }

    fun shownUrgentTooltip() {
        brateNorUrgentTooltipUseCase.shownUrgentRide()
    }

    fun urgentRequested() {
        brateNorUrgentTooltipUseCase.urgentClicked()
    }

}
