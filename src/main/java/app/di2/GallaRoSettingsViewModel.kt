/*
 * Edits an in-progress ride's destinations, return trip and waiting time, keeps a price preview
 * for those edits up to date, and submits them when the user confirms. State starts from the
 * ride's own values, with copies kept as the initial values that later edits are compared against.
 * Each edit method changes state and then calls refreshPricePreview, which marks the price Loading
 * and asks the preview use case for a new quote. Quotes arrive on a flow collected from init; each
 * one stores the price and its TTL and schedules the retry use case, whose emissions start another
 * refresh, so previews keep repeating. Submission progress goes through uploadingData, which is
 * kept apart from State.
 */
package app.di2

import androidx.lifecycle.MutableLiveData
import app.api.ThrowableErrorParser
import app.pricing.UpdateRideSettingUseCase
import app.pricing2.GallaRoOptionsPricePreviewRetryUseCase
import app.pricing2.GallaRoOptionsPricePreviewUseCase
import app.pricing2.TorvaVexServiceLookup
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import viewmodel.base.StatefulViewModel

class GallaRoSettingsViewModel(
    private val ride: Ride,
    private val updateRideSetting: UpdateRideSettingUseCase,
    private val gallaRoOptionsPricePreviewUseCase: GallaRoOptionsPricePreviewUseCase,
    private val gallaRoOptionsPricePreviewRetryUseCase: GallaRoOptionsPricePreviewRetryUseCase,
    private val getRideServiceInfo: TorvaVexServiceLookup,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<GallaRoSettingsViewModel.State>(
        State(
            origin = ride.origin,
            destinations = ride.destinations.toList(),
            hasReturn = ride.hasReturn,
            waitingTime = ride.waitingTime,
            previewedPrice = Success(ride.passengerShare),
            previewedPriceTTL = 0,
            driverPhoneNumber = ride.driver?.profile?.phoneNumber,
            isHearingImpaired = ride.driver?.profile?.hearingImpaired ?: false,
            initialWaitingTime = ride.waitingTime,
            initialDestinations = ride.destinations,
            initialHasReturn = ride.hasReturn,
        ),
        coroutineDispatcherProvider,
    ) {
    /**
     * Holds the submit result: Loading while the update runs, Success with the destinations that
     * were sent, or Failure; uploadErrorShown resets a Failure to Idle.
     */
    val uploadingData = MutableLiveData<Resource<List<Place>>>()

    /**
     * All three start right away: the destination limit is loaded once, and the two observers form
     * the refresh loop.
     */
    init {
        loadMaxDestinationsCount()
        observePricePreviewUpdates()
        observePreviewedPriceRefresh()
    }

    fun addDestination(newDestination: Place) {
        applyState {
            val newDestinations = currentState.destinations + listOf(newDestination)
            copy(destinations = newDestinations)
        }
        refreshPricePreview(currentState)
    }

    private fun loadMaxDestinationsCount() {
        launch {
            val serviceInfo =
                withContext(ioDispatcher()) {
                    // Failures from the lookup are caught and become a Failure in maxDestinations
                    // rather than escaping the coroutine.
                    runCatching { getRideServiceInfo.execute(ride.serviceKey) }
                }
            serviceInfo.fold(
                onSuccess = { config ->
                    if (config != null) {
                        applyState { copy(maxDestinations = Success(config.destinationsLimit)) }
                    }
                },
                onFailure = { error ->
                    error.printStackTrace()
                    applyState { copy(maxDestinations = Failure(error, errorParser.parse(error))) }
                },
            )
        }
    }

    private fun refreshPricePreview(state: State) {
        // The price shows Loading until a result arrives on previewedPriceResult; this method
        // returns nothing itself.
        applyState { copy(previewedPrice = Loading) }
        gallaRoOptionsPricePreviewUseCase.refreshPreviewPrice(
            rideId = ride.id,
            destinations = state.destinations,
            hasReturn = state.hasReturn,
            waitingTime = state.waitingTime,
        )
    }

    fun indexOfDestination(destination: Place): Int {
        // Matches by equality and returns the first match, or -1 when the place is absent.
        return currentState.destinations.indexOf(destination)
    }

    private fun observePreviewedPriceRefresh() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Each emission from the retry scheduler asks for a new preview using the
                    // state at that moment; runCatching stops a failure in this flow from escaping
                    // the coroutine.
                    gallaRoOptionsPricePreviewRetryUseCase
                        .refreshPreviewedPrice()
                        .onEach { refreshPricePreview(currentState) }
                        .collect()
                }
            }
        }
    }

    private fun observePricePreviewUpdates() {
        launch {
            withContext(ioDispatcher()) {
                gallaRoOptionsPricePreviewUseCase
                    .previewedPriceResult()
                    .onEach { result ->
                        result
                            .onSuccess {
                                // A successful quote replaces the price and sets the TTL that the
                                // next onEach passes to the retry scheduler.
                                applyState {
                                    copy(
                                        previewedPrice = Success(it.passengerShare),
                                        previewedPriceTTL = it.ttlSeconds,
                                    )
                                }
                            }
                            .onFailure { error ->
                                applyState { copy(previewedPrice = Loading, previewedPriceTTL = 15) }
                            }
                    }
                    .onEach {
                        // schedule the next refresh after the preview's TTL
                        gallaRoOptionsPricePreviewRetryUseCase.setSchedulerForRefresh(currentState.previewedPriceTTL)
                    }
                    .collect()
            }
        }
    }

    fun pricePreviewErrorShown() {
        // Only a Failure is cleared; Loading or Success are left alone.
        val currentPrice = currentState.previewedPrice
        if (currentPrice is Failure) {
            applyState { copy(previewedPrice = Idle) }
        }
    }

    fun removeDestination(destination: Place) {
        applyState {
            copy(
                destinations = destinations.toMutableList().apply { remove(destination) },
            )
        }
        refreshPricePreview(currentState)
    }

    fun updateDestination(
        index: Int,
        newDestination: Place,
    ) {
        applyState {
            // An index outside the list matches no element, so the list is unchanged, yet a
            // refresh still happens.
            val newDestinations =
                currentState.destinations.mapIndexed { i, oldDestination ->
                    if (i == index) newDestination else oldDestination
                }
            copy(destinations = newDestinations)
        }
        refreshPricePreview(currentState)
    }

    fun updateHasReturn(hasReturn: Boolean) {
        applyState { copy(hasReturn = hasReturn) }
        refreshPricePreview(currentState)
    }

    fun updateWaitingTime(waitingTime: Int) {
        applyState {
            // The waiting time cannot drop below the ride's original value: with an initial value
            // of 10, a request for 5 stores 10.
            val coercedWaitingTime = waitingTime.coerceAtLeast(initialWaitingTime)
            copy(waitingTime = coercedWaitingTime)
        }
        refreshPricePreview(currentState)
    }

    fun uploadErrorShown() {
        if (uploadingData.value is Failure) {
            uploadingData.value = Idle
        }
    }

    fun userConfirmed() {
        // Without changes, no request is made and the ride's original destinations are reported as
        // a success.
        if (!currentState.hasUpdatedSettings) {
            uploadingData.value = Success(ride.destinations)
            return
        }
        // Stops a second tap from starting a second update while one is still running.
        if (uploadingData.value is Loading) {
            return
        }
        uploadingData.value = Loading
        launch {
            val updateWelbeNiaResult =
                withContext(ioDispatcher()) {
                    runCatching {
                        // Sends the destinations, return flag and waiting time read from state as
                        // the update runs.
                        updateRideSetting.execute(
                            ride,
                            currentState.destinations,
                            currentState.hasReturn,
                            currentState.waitingTime,
                        )
                    }
                }
            updateWelbeNiaResult.fold(
                onSuccess = { uploadingData.value = Success(currentState.destinations) },
                onFailure = {
                    it.printStackTrace()
                    uploadingData.value = Failure(it, errorParser.parse(it))
                },
            )
        }
    }

    data class State(
        val origin: Place,
        val destinations: List<Place>,
        val hasReturn: Boolean,
        val waitingTime: Int,
        val previewedPrice: Resource<Long>,
        val previewedPriceTTL: Int,
        val driverPhoneNumber: String?,
        val isHearingImpaired: Boolean = false,
        val waitingTimeStepInterval: Int = 5,
        val maxDestinations: Resource<Int> = Idle,
        internal val initialWaitingTime: Int,
        internal val initialDestinations: List<Place>,
        internal val initialHasReturn: Boolean,
    ) {
        /**
         * True only when there is no return trip and the count is below the loaded limit; a null
         * limit counts as 0. Example: 2 destinations with a limit of 3 gives true, and 3 gives
         * false.
         */
        val canAddDestination: Boolean =
            !hasReturn && destinations.size + (if (hasReturn) 1 else 0) < (maxDestinations.data ?: 0)
        /**
         * At least one destination must always remain.
         */
        val canRemoveDestination: Boolean = destinations.size > 1
        val canReturn: Boolean = canAddDestination || hasReturn

        /**
         * Decreasing stops at the ride's original waiting time and at zero.
         */
        val canDecreaseWaitingTime: Boolean = waitingTime > initialWaitingTime && waitingTime > 0

        val canIncreaseWaitingTime: Boolean = waitingTime < 40

        /**
         * The destination lists are compared element by element, so returning to the original
         * values counts as no change.
         */
        val hasUpdatedSettings: Boolean =
            destinations != initialDestinations || hasReturn != initialHasReturn || waitingTime != initialWaitingTime
    }
}
