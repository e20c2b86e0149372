/*
 * Loads ride history page by page into a Loadable state, after first checking for a current ride.
 * checkRideStatus sets canRetryPreviousRides, queries the current ride on the IO dispatcher and
 * stores it as Success when one is returned. It then calls loadMore whether or not that query
 * succeeded. loadMore skips the request while a load is running or no pages remain, fetches the
 * page named by currentPage, adds it to loadedRides, and reports failures both in state and
 * through a one-shot error event.
 */
package app.ridehistory2

import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import resource.Idle
import loadable.Loadable
import loadable.NotLoaded
import resource.Resource
import resource.Success
import loadable.hasMorePages
import loadable.isLoading
import loadable.toFailed
import loadable.toLoaded
import loadable.toLoading
import app.queries.RideQuery
import app.ride.observers.RideSource
import app.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.isUserIntractable
import viewmodel.base.StatefulViewModel

class RideHistoryViewModel(
    private val getRideHistoryItems: GetRideHistoryUseCase,
    private val isGallaRoDataStore: RideQuery,
    private val errorParser: ThrowableErrorParser,
    private val getRideUseCase: RideSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<RideHistoryViewModel.State>(RideHistoryViewModel.State(), coroutineDispatcherProvider) {


    data class State(
        val rideHistory: Loadable<List<RideHistory>> = NotLoaded(1, 10),
        val ride: Resource<Ride> = Idle,
        val canRetryPreviousRides: Boolean = false
    )

    /**
     * Next page to request. It advances only after a successful fetch, so a page that fails is
     * requested again on the next loadMore.
     */
    private var currentPage = 1

    /**
     * Holds every page fetched so far; the whole list is handed to toLoaded, so state always shows
     * all pages together.
     */
    private val loadedRides = arrayListOf<RideHistory>()

    private val errorMessage = SingleLiveEvent<String>()

    fun checkRideStatus() {
        // A current ride counts only when isUserIntractable() is true; otherwise it becomes null,
        // which makes canRetryPreviousRides true.
        val ride = getRideUseCase.ride.value?.run { if (isUserIntractable()) this else null }
        applyState { copy(canRetryPreviousRides = ride == null) }
        launch {
            withContext(ioDispatcher()) {
                runCatching { isGallaRoDataStore.get().awaitSingleOrNull() }
            }.onSuccess { currentRide ->
                if (currentRide != null) {
                    applyState {
                        copy(
                            ride = Success(currentRide as Ride)
                        )
                    }
                }
                // History loading starts once the current-ride query completes; if it fails,
                // the error is printed and the first page is still requested.
                loadMore()
            }.onFailure {
                it.printStackTrace()
                loadMore()
            }
        }
    }

    fun loadMore(): Boolean {
        // Returns false without starting work when a load is running or hasMorePages is false;
        // true means a fetch was launched.
        if (currentState.rideHistory.isLoading()) return false
        else if (!currentState.rideHistory.hasMorePages()) return false

        applyState { copy(rideHistory = currentState.rideHistory.toLoading()) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    getRideHistoryItems.get(currentPage)
                }
            }.onSuccess { items ->
                ++currentPage
                loadedRides.addAll(items)
                // currentPage is already incremented here; for example, after page 1 returns 10
                // items, toLoaded receives 2, 10 and true, while an empty page passes false.
                applyState {
                    copy(
                        rideHistory = currentState.rideHistory.toLoaded(
                            loadedRides,
                            currentPage,
                            items.size, items.isNotEmpty()
                        )
                    )
                }
            }.onFailure { error ->
                error.printStackTrace()
                applyState {
                    copy(
                        rideHistory = currentState.rideHistory.toFailed(
                            error,
                            errorParser.parse(error)
                        )
                    )
                }
                // LiveData's value setter must run on the main thread, so the message is posted on
                // the UI dispatcher.
                withContext(uiDispatcher()) {
                    errorMessage.value = errorParser.parse(error)
                }
            }

        }
        return true
    }

    override fun onCreate() {
        super.onCreate()
        // Resets paging before the checkRideStatus chain so the first request is page 1.
        currentPage = 1
        checkRideStatus()
    }

    fun rideHistoryErrorLiveData(): LiveData<String> = errorMessage
}
