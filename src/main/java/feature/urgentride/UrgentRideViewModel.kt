/*
 * Runs a two-step urgent-ride flow for the current ride: first it fetches a price estimate, then
 * it submits the urgent request. Both steps read the ride from the ride source and do nothing when
 * it is null. Each step publishes InProgress, then success or failure, to its own single-shot
 * event, and makes its remote call on the IO dispatcher. A successful estimate is saved with its
 * ride id, so a later submit for that ride sends that price. Otherwise the submit falls back to
 * the ride's passenger share.
 */
package feature.urgentride

import app.api.ThrowableErrorParser
import app.remote.UrgentRideRepository
import app.ride.observers.RideSource
import app.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.BaseViewModel
import dispatcher.CoroutineDispatcherProvider
import state.ActionState
import state.FailureWithInput
import state.InProgress
import state.RedeemSuccess
import ride.SubmitUrgentRideUseCase
import ride.UrgentRideInput
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.UrgentRidePrice

class UrgentRideViewModel(
    private val urgentRideRepository: UrgentRideRepository,
    private val getRideUseCase: RideSource,
    private val makeSubmitUrgentRide: SubmitUrgentRideUseCase,
    private val errorParser: ThrowableErrorParser,
    private val urgentRideDataStore: UrgentRideInfoProvider,
    private val urgentRideConfirmEventLoggerUseCase: UrgentRideLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {

    /**
     * Carries the estimate result keyed by ride id: the fetched price paired with the ride's
     * passenger share.
     */
    val urgentRidePrice: SingleLiveEvent<ActionState<RideId, Pair<UrgentRidePrice, Long>>> =
        SingleLiveEvent()

    val urgentRide: SingleLiveEvent<ActionState<RideId, Unit>> = SingleLiveEvent()

    fun estimateUrgentRidePrice() {
        getRideUseCase.ride.value?.let {

            val createIntendedView: Ride = it
            launch {

                // A call made while the previous estimate is still InProgress is dropped, so
                // repeated taps start only one request.
                if (urgentRidePrice.value is InProgress) {
                    return@launch
                }
                urgentRidePrice.value = InProgress(createIntendedView.id)

                // runCatching inside withContext turns a thrown error into a Result, so onSuccess
                // and onFailure run back on the launch context, where the event values are set.
                withContext(ioDispatcher()) {
                    runCatching {
                        urgentRideRepository.getUrgentPriceForRide(createIntendedView.id.id)
                    }
                }.onSuccess {
                    urgentRidePrice.value = RedeemSuccess(
                        createIntendedView.id,
                        Pair(it, createIntendedView.passengerShare)
                    )
                    // The ride id is stored with the price so that urgentRide() can tell whether
                    // the estimate belongs to the ride being submitted.
                    urgentRideDataStore.updateUrgentRide(
                        UrgentRideInfo(
                            rideId = createIntendedView.id,
                            urgentRidePrice = it.urgentRidePrice
                        )
                    )
                }.onFailure {
                    it.printStackTrace()
                    urgentRidePrice.value = FailureWithInput(
                        createIntendedView.id,
                        it,
                        errorParser.parse(it)
                    )
                }

            }

        }
    }

    fun urgentRide() {
        getRideUseCase.ride.value?.let {
            val createIntendedView: Ride = it
            launch {

                // Same guard as the estimate: only one submit runs at a time.
                if (urgentRide.value is InProgress) {
                    return@launch
                }
                urgentRide.value = InProgress(createIntendedView.id)

                // The stored estimate is only used when it belongs to this ride
                val urgentRidePrice =
                    urgentRideDataStore.urgentRideInfo()?.takeIf { urgentRideInfo ->
                        urgentRideInfo.rideId == createIntendedView.id
                    }?.urgentRidePrice ?: createIntendedView.passengerShare

                withContext(ioDispatcher()) {
                    runCatching {
                        // If the stored estimate is for ride 5 but the current ride is 7, takeIf
                        // yields null and ride 7's passengerShare is sent.
                        makeSubmitUrgentRide.coroutine(
                            UrgentRideInput(
                                createIntendedView.id,
                                urgentRidePrice
                            )
                        )
                        // Ends the block with Unit, so the Result matches the Unit payload of the
                        // urgentRide event and the use case's return value is dropped.
                        Unit
                    }
                }.onSuccess {
                    // The confirm event is logged only after the submit succeeds, just before
                    // success is published.
                    urgentRideConfirmEventLoggerUseCase.execute(createIntendedView)
                    urgentRide.value = RedeemSuccess(createIntendedView.id, Unit)
                }.onFailure {
                    urgentRide.value = FailureWithInput(
                        createIntendedView.id,
                        it,
                        errorParser.parse(it)
                    )
                    it.printStackTrace()
                }

            }

        }
    }
}
