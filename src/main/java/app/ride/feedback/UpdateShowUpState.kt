/*
 * Watches show-up feedback together with the app's foreground or background state. While the ride
 * is on board, it waits out the feedback's expire time and then saves the feedback as dismissed.
 */
package app.ride.feedback

import app.ride.feedback.repository.FeedbackRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import state.store.BackgroundStatusDataStore
import state.store.BackgroundStatusDataStore.AppBackgroundState
import taxi.tap30.passenger.domain.entity.RideStatus

class UpdateShowUpState(
    private val getShowUpFeedbackUseCase: GetShowUpFeedbackUseCase,
    private val feedbackRepository: FeedbackRepository,
    private val appState: BackgroundStatusDataStore,
) {
    /**
     * Returns only when the combined flow completes or throws, so callers should run it in a
     * long-lived coroutine.
     */
    suspend fun execute() {
        // Emissions with no feedback are dropped and repeats for the same ride id are skipped.
        // Combining with the app state re-checks the condition on every foreground or background
        // change.
        getShowUpFeedbackUseCase.execute()
            .filterNotNull()
            .filter { it.first != null }
            .distinctUntilChangedBy { it.first?.rideId }
            .combine(appState.state.distinctUntilChanged()) { a, b -> Triple(a.first, a.second, b) }
            .collect { (showUp, ride, appBackgroundState) ->
                // Marks the show-up feedback as dismissed once it expires while on board and in the foreground.
                if (ride.status == RideStatus.ON_BOARD && showUp!!.isDismissed.not() && appBackgroundState == AppBackgroundState.FOREGROUND) {
                    // This delay suspends the collector, so later emissions are handled only after
                    // the wait and the write finish.
                    delay(showUp.expireTime)
                    feedbackRepository.setFeedback(showUp.copy(isDismissed = true))
                }
            }
    }
}
