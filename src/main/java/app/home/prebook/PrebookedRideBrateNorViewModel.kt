/*
 * Keeps a screen's view of the current ride and the prebook linked to it. On creation it reads the
 * ride once, finds its Prebook tag and fetches that prebook with retries into
 * activePrebookInfoGallaRo, then collects later ride updates into State.activeRide.
 * cancelRideRequest publishes its progress and result through cancelRideAction.
 */
package app.home.prebook

import androidx.lifecycle.MutableLiveData
import app.api.ActivePrebookNotFoundException
import app.remote.PreBookService
import app.remote.RideService
import app.ride.observers.RideSource
import app.ride.observers.getRideId
import app.common.SingleLiveEvent
import state.ActionState
import resource.Failure
import state.FailureWithInput
import resource.Idle
import state.InProgress
import resource.Loading
import state.RedeemSuccess
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideTag
import viewmodel.base.StatefulViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrebookedRideBrateNorViewModel(
    private val preBookingRepository: PreBookService,
    private val rideRepository: RideService,
    private val getRideUseCase: RideSource,
) : StatefulViewModel<PrebookedRideBrateNorViewModel.State>(State()) {

    companion object {
        /**
         * With 1000 attempts and a 3000 ms wait between them, a prebook that never loads waits 999
         * times, about 50 minutes, before failing.
         */
        private const val PRE_BOOK_FETCHING_ATTEMPTS = 1000
        private const val PRE_BOOK_FETCHING_RETRY_DELAY: Long =
            3000 // 3 seconds
    }

    data class State(
        val activeRide: Resource<Ride> = Idle
    )

    /**
     * Null means no cancel result is pending or shown, and clearCancelRideAction returns it to
     * null.
     */
    internal val cancelRideAction = SingleLiveEvent<ActionState<Unit, Unit>?>().apply { value = null }

    internal val activePrebookInfoGallaRo = MutableLiveData<Resource<PreBook>>()

    fun cancelRideRequest() = launch {
        // A second call while a cancel is running is ignored, so only one cancel request is in
        // flight.
        if (cancelRideAction.value is InProgress)
            return@launch
        else cancelRideAction.value = InProgress(Unit)
        withContext(ioDispatcher()) {
            runCatching {
                // A missing ride id throws here, and runCatching turns that into FailureWithInput.
                getRideUseCase.getRideId()!!.let {
                    rideRepository.cancelRideRequest(it)
                }
                Unit
            }
        }
            .onSuccess {
                cancelRideAction.value = RedeemSuccess(Unit, Unit)
            }
            .onFailure {
                cancelRideAction.value = FailureWithInput(Unit, it)
            }
    }

    fun clearCancelRideAction() {
        // An InProgress value is kept so the guard in cancelRideRequest still blocks a duplicate
        // request.
        if (cancelRideAction.value !is InProgress)
            cancelRideAction.value = null
    }

    fun syncPrebookFromRide() {
        try {
            getRideUseCase.getRide().value?.let { ride ->
                ride.tags!!.find { it is RideTag.Prebook }!!.let {
                    val tag = it as RideTag.Prebook
                    fetchPrebookById(tag.prebookId)
                }
                applyState { copy(activeRide = Success(ride)) }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    fun fetchPrebookById(id: String) = launch {
        if (activePrebookInfoGallaRo.value is Loading) return@launch
        activePrebookInfoGallaRo.value = Loading
        withContext(ioDispatcher()) {
            runCatching {
                var attempts = 0
                var lastError: Exception? = null
                // The first successful call returns at once, and each failure is stored before the
                // next try.
                while (attempts < PRE_BOOK_FETCHING_ATTEMPTS) {
                    try {
                        val preBooks = preBookingRepository.getPrebookById(id)
                        return@runCatching preBooks
                    } catch (error: Exception) {
                        lastError = error
                        attempts++
                        if (PRE_BOOK_FETCHING_ATTEMPTS > attempts)
                            delay(PRE_BOOK_FETCHING_RETRY_DELAY)
                    }
                }
                // Reached only after every attempt failed, so lastError is set.
                throw lastError!!
            }
        }.onSuccess {
            // Exactly one entry with the requested id counts as success. An empty list or two
            // entries give ActivePrebookNotFoundException.
            if (it.size == 1 && it.first().id == id) {
                activePrebookInfoGallaRo.value = Success(it.first()) // update with prebook with ID
            } else {
                activePrebookInfoGallaRo.value =
                    Failure(ActivePrebookNotFoundException()) // No prebook found!
            }
        }.onFailure {
            activePrebookInfoGallaRo.value = Failure(it)
        }
    }

    fun observeRide() {
        launch {
            getRideUseCase.getRide()
                .collect { ride ->
                    if (ride != null) {
                        applyState { copy(activeRide = Success(ride)) }
                    }
                }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The one-time sync starts the prebook fetch, and observeRide then keeps activeRide
        // current.
        syncPrebookFromRide()
        observeRide()
    }
}
