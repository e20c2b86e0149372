/*
 * Turns the current ride and its active-safety state into a single nullable navigation value held
 * in State. observeRide, started from init, combines both flows on the IO dispatcher and, for each
 * pair, picks a state setter by ride status; every setter replaces only the navigation field
 * through applyState. collectLatest cancels handling of an older pair once a newer one arrives.
 * navigationCompleted resets navigation to null.
 */
package bravania

import dispatcher.CoroutineDispatcherProvider
import app.di2.RideState
import app.ride.observers.RideSource
import app.safety.GetActiveSafetyUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import viewmodel.base.StatefulViewModel

class BravaNiaViewModel(
    private val getRideUseCase: RideSource,
    private val getRideActiveSafetyState: GetActiveSafetyUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<BravaNiaViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider,
) {
    init {
        observeRide()
    }

    /**
     * combine waits until both flows have emitted once, then emits on each new value from either,
     * pairing it with the other's latest value.
     */
    fun observeRide() {
        launch {
            withContext(ioDispatcher()) {
                getRideUseCase.getRide()
                    .combine(getRideActiveSafetyState.execute()) { ride, activeSafety -> ride to activeSafety }
                    .collectLatest { (ride, activeSafety) ->
                        if (ride == null) {
                            // A null ride means there is no current ride, so any pending
                            // navigation is dropped.
                            clearNavigation()
                            return@collectLatest
                        }
                        // Statuses not listed fall to the empty branch and leave navigation
                        // unchanged.
                        when (ride.status) {
                            RideStatus.FINDING_DRIVER -> updateRide(ride)
                            RideStatus.DRIVER_ASSIGNED,
                            RideStatus.DRIVER_ARRIVED,
                            RideStatus.ON_BOARD,
                            -> clearNavigation()

                            RideStatus.CANCELED,
                            RideStatus.DRIVER_NOT_FOUND,
                            -> showCancelled()

                            RideStatus.FINISHED -> {
                                // A null safety state counts as not in progress, so a finished
                                // ride without safety data still goes to Rating; only the exact
                                // string "IN_PROGRESS" holds it back.
                                if (activeSafety?.status != "IN_PROGRESS") {
                                    showRideFinished(ride)
                                } else {
                                    clearNavigation() // clear navigation if active safety is in progress
                                }
                            }

                            else -> {}
                        }
                    }
            }
        }
    }

    fun updateRide(ride: Ride) {
        // show prebook 'no navigation' when it has RideTag.Prebook
        if (ride.tags
                ?.any { it is RideTag.Prebook } == true
        ) {
            clearNavigation()
        } else {
            applyState {
                copy(
                    navigation = RideState.BrateNor(ride),
                )
            }
        }
    }

    fun showCancelled() {
        applyState {
            copy(
                navigation = RideState.IdleState,
            )
        }
    }

    fun showRideFinished(finishedRide: Ride) {
        applyState {
            copy(
                navigation = RideState.Rating(ride = finishedRide),
            )
        }
    }

    fun clearNavigation() {
        applyState {
            copy(navigation = null)
        }
    }

    fun navigationCompleted() {
        clearNavigation()
    }

    data class State(
        val navigation: RideState? = null,
    )
}
