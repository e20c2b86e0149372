package app.resources12

import androidx.lifecycle.LiveData
import dispatcher.CoroutineDispatcherProvider
import datastore.BrateNorAdsDataStore
import app.api.ThrowableErrorParser
import app.resources12.BrateNorViewModel.RideState.Canceled
import app.resources12.BrateNorViewModel.RideState.DriverAssigned
import app.resources12.BrateNorViewModel.RideState.BrateNor
import app.resources12.BrateNorViewModel.RideState.Finished
import app.resources12.BrateNorViewModel.RideState.Idle
import app.resources12.BrateNorViewModel.RideState.NotFound
import app.resources12.BrateNorViewModel.RideState.Pending
import app.resources12.BrateNorViewModel.RideState.RequestRideFailed
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.SingleLiveEvent
import app.remote.AppConfigService
import app.remote.RideService
import resource.Resource
import app.ride.observers.RideSource
import trip.TripState
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.PriceValue
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag.AutomaticRetry
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import app.ride4.UrgentRideUseCase
import viewmodel.base.StatefulViewModel

/**
 * Holds the state of the screen shown while a ride request waits for a driver. onCreate starts
 * collecting the ride stream, and every ride that arrives (from the stream, a failed cancel or a
 * successful request) passes through onRideUpdated, which maps its status to a RideState. cancel
 * and requestRide run their service calls on the IO dispatcher and report results through two
 * one-shot LiveData events.
 */
class BrateNorViewModel(
    private val rideRepository: RideService,
    private val getRideUseCase: RideSource,
    private val cancelBrateNor: CancelRideUseCase,
    private val errorParser: ThrowableErrorParser,
    private val createCancelRideDeepLink: DeepLinkFactory,
    private val brateNorAdsDataStore: BrateNorAdsDataStore,
    private val createRideRequest: TripState,
    private val appRepository: AppConfigService,
    private val isUrgentEnableUseCase: UrgentRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val driverCount: Int
) : StatefulViewModel<BrateNorViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Starts as Idle. cancel sets it to Loading before the call, then to Success or Failure on the
     * UI dispatcher.
     */
    private val _cancelRideState: SingleLiveEvent<Resource<Unit>> =
        SingleLiveEvent<Resource<Unit>>().apply { value = Resource.Idle }
    val cancelRideLiveDate: LiveData<Resource<Unit>> = _cancelRideState

    /**
     * Holds Success with a PriceChangeError while a changed price waits for the user's approval.
     * requestRide reads it to decide whether it may request again, and resets it to Idle when it
     * sends the approved request.
     */
    private val _priceChangeState =
        SingleLiveEvent<Resource<PriceChangeError>>().apply { value = Resource.Idle }
    val priceChangedLiveData: LiveData<Resource<PriceChangeError>> =
        _priceChangeState

    /**
     * A negative count is reported as null, so -1 gives null while 0 gives 0.
     */
    val nearDriverCount: Int? get() = driverCount.takeIf { it >= 0 }

    /**
     * Falls back to BrateNorGameConfig.default when there is no cached config or the cached config
     * has no gameConfig.
     */
    val gameConfig: BrateNorGameConfig?
        get() = appRepository.cachedAppConfig?.gameConfig ?: BrateNorGameConfig.default

    /**
     * Last ride passed to onRideUpdated. cancel and requestRide do nothing while it is null.
     */
    private var currentRide: Ride? = null

    fun canRequestRide(): Boolean {
        // True only for NotFound, whose flag onRideUpdated sets when the ride has no
        // unCertainPrice.
        return (currentState.rideState as? RideState.NotFound)?.canRequestRide == true
    }

    fun cancel() {
        val ride = currentRide
        // Works only when the state is not Idle and a ride is known. The ride is copied into a
        // local before launch, so a later update does not change which ride gets canceled.
        if (currentState.rideState != Idle && ride != null) {
            _cancelRideState.value = Resource.Loading
            launch {
                val result = withContext(ioDispatcher()) {
                    // runCatching turns a thrown cancel into a Result, so the coroutine continues
                    // and reports the failure.
                    runCatching {
                        cancelBrateNor.cancel(ride)
                    }
                }
                val error = result.exceptionOrNull()
                if (error == null) {
                    applyState {
                        copy(
                            rideState = Canceled(
                                createDeepLink(ride)
                            )
                        )
                    }
                    withContext(uiDispatcher()) {
                        _cancelRideState.value = Resource.Success(Unit)
                    }
                } else {
                    error.printStackTrace()
                    // On failure, the state is derived again from the ride held before the call,
                    // so the screen shows that ride's status rather than a canceled state.
                    onRideUpdated(ride)
                    withContext(uiDispatcher()) {
                        _cancelRideState.value =
                            Resource.Failure(error, errorParser.parse(error))
                    }
                }
            }
        }
    }

    /**
     * providerPackageName is passed through to the factory unchanged and defaults to null.
     */
    fun createDeepLink(ride: Ride, providerPackageName: String? = null): DeepLinkDefinition {
        return createCancelRideDeepLink.createDeepLink(ride, providerPackageName)
    }

    private fun loadBrateNorAds() {
        // The state changes only when the data store returns ads. Otherwise brateNorAds stays
        // Idle.
        brateNorAdsDataStore.brateNorAds?.let { findingAds ->
            applyState { copy(brateNorAds = Resource.Success(findingAds)) }
        }
    }

    private fun observeRideStatus() {
        launch {
            withContext(ioDispatcher()) {
                // Null emissions are skipped. Collection keeps running on the IO dispatcher for as
                // long as the launched coroutine lives.
                getRideUseCase.ride.collect {
                    if (it != null) {
                        onRideUpdated(it)
                    }
                }
            }
        }
    }

    fun requestRide(preferApproved: Boolean) {
        val rideState = currentState.rideState

        val ride = currentRide
        // Requests only after a NotFound or RequestRideFailed state and only with a known ride.
        // Calls in any other state are ignored.
        if ((rideState is NotFound ||
            rideState is RequestRideFailed) &&
            ride != null
        ) {
            // Do not try to re-request ride if, price change is shown to the user but not
            // approved by the user.
            val priceChangeError = (_priceChangeState.value as? Resource.Success)?.data

            // For example, retryBrateNor with no pending change passes false with a null error and
            // requests. With a pending change, only approvePriceChange (true) gets past this
            // check.
            if (preferApproved || priceChangeError == null) {
                // Pending is set before the launch, so the screen leaves NotFound or
                // RequestRideFailed at once.
                applyState { copy(rideState = Pending) }

                launch {
                    val result = withContext(ioDispatcher()) {
                        runCatching {
                            when {
                                // The approved request carried by the error is sent after the
                                // event is cleared on the UI dispatcher. If that request returns
                                // null, the elvis operator falls back to the request built from
                                // the ride below.
                                priceChangeError != null -> {
                                    withContext(uiDispatcher()) {
                                        _priceChangeState.value = Resource.Idle
                                    }

                                    createRideRequest.requestRide(priceChangeError.newRideRequest)
                                }

                                else -> {
                                    null
                                }
                            } ?: createRideRequest.requestRide(
                                TorvaVexRideRequestDto(
                                    TorvaVexServiceKey(ride.serviceKey),
                                    ride.origin.location,
                                    ride.destinations.map { it.location },
                                    ride.numberOfPassengers,
                                    ride.requestDescription,
                                    ride.receiverInfo,
                                    ride.passengerShare,
                                    ride.waitingTime,
                                    ride.hasReturn
                                )
                            ).also {
                                updateBrateNorTime()
                            }
                        }
                    }
                    val error = result.exceptionOrNull()
                    if (error == null) {
                        // The returned ride goes through onRideUpdated. Because the state is now
                        // Pending and not Idle, its status is mapped to a RideState.
                        onRideUpdated(result.getOrThrow())
                    } else {
                        // The message comes from the error parser. The error itself is kept in the
                        // state only when it is a PriceChangeError.
                        applyState {
                            copy(
                                rideState = RequestRideFailed(
                                    errorParser.parse(error),
                                    error as? PriceChangeError
                                )
                            )
                        }

                        if (error is PriceChangeError) {
                            // Notify user that there is a price change
                            withContext(uiDispatcher()) {
                                // A new PriceChangeError is built from the error's fields. It is
                                // what requestRide later reads to block unapproved retries and to
                                // send newRideRequest once the user approves.
                                _priceChangeState.value = Resource.Success(
                                    PriceChangeError(
                                        error.oldPrice,
                                        error.newPrice,
                                        error.currency,
                                        error.newRideRequest
                                    )
                                )
                            }
                        }

                        error.printStackTrace()
                    }
                }
            }
        }

    }

    fun retryBrateNor() {
        // A pending price change is emitted again so it is shown again;
        // otherwise the ride is requested again without approving a price change.
        if (_priceChangeState.value is Resource.Success) {
            _priceChangeState.value = priceChangedLiveData.value
        } else {
            requestRide(false)
        }
    }

    fun approvePriceChange() {
        requestRide(true)
    }

    fun disapprovePriceChange() {
    }

    /**
     * False when there is no ride or the ride has no tags.
     */
    fun shouldShowAutomaticRetryText(): Boolean {
        return currentRide?.tags?.any { it is AutomaticRetry } ?: false
    }

    /**
     * Automatic retry is shown only when the ride has an AutomaticRetry tag and a status text. For
     * example, a tagged ride with no statusInfo text gives false.
     */
    private fun updateRideState(ride: Ride) {
        val isAutomaticRetryModeOn = ride.tags?.any { it is AutomaticRetry } == true
        val isAutomaticRetryStarted = ride.statusInfo?.text != null
        applyState {
            copy(
                statusMessage = ride.statusInfo?.text,
                shouldShowAutomaticRetry = isAutomaticRetryModeOn && isAutomaticRetryStarted
            )
        }
    }

    /**
     * Always stores the ride and refreshes the status fields. While the state is Idle, the
     * RideState, urgent fields and timing are left unchanged.
     */
    private fun onRideUpdated(ride: Ride) {
        currentRide = ride
        updateRideState(ride)
        if (currentState.rideState != Idle) {
            val currency = appRepository.cachedAppConfig?.currency
            applyState {
                copy(
                    rideState = when (ride.status) {
                        RideStatus.FINDING_DRIVER -> BrateNor
                        RideStatus.DRIVER_ASSIGNED -> DriverAssigned
                        RideStatus.DRIVER_ARRIVED -> DriverAssigned
                        RideStatus.ON_BOARD -> DriverAssigned
                        RideStatus.FINISHED -> Finished(ride.id)
                        RideStatus.DRIVER_NOT_FOUND -> NotFound(ride.unCertainPrice == null)
                        RideStatus.CANCELED -> Canceled(
                            createDeepLink(
                                ride
                            )
                        )
                    },
                    brateNorStartEndTime = Resource.Success(
                        Pair(
                            rideRepository.brateNorStartTime,
                            rideRepository.brateNorDuration
                        )
                    ),
                    urgentEnabled = isUrgentEnableUseCase.execute(ride) && ride.status == RideStatus.FINDING_DRIVER,
                    isUrgentRidePrice = if (isUrgentEnableUseCase.execute(ride)) currency?.let { PriceValue(ride.passengerShare, it) } else null,
                    disclaimerRidePrice = ride.disclaimerRidePrice
                )
            }
            updateBrateNorTime()
        }
    }


    /**
     * Reads the start time and duration from the repository on each call and stores them as the
     * pair (start, duration).
     */
    fun updateBrateNorTime() = applyState {
        copy(
            brateNorStartEndTime = Resource.Success(
                Pair(
                    rideRepository.brateNorStartTime,
                    rideRepository.brateNorDuration
                )
            )
        )
    }

    /**
     * The ride stream is collected first, then the timing is read and the cached ads are loaded.
     */
    override fun onCreate() {
        super.onCreate()
        observeRideStatus()
        updateBrateNorTime()
        loadBrateNorAds()
    }

    /**
     * A new State starts in BrateNor with every Resource Idle, before any ride has arrived.
     */
    data class State(
        val rideState: RideState = BrateNor,
        val statusMessage: String? = null,
        val brateNorStartEndTime: Resource<Pair<TimeEpoch, Long>> = Resource.Idle,
        val shouldShowAutomaticRetry: Boolean = false,
        val urgentEnabled: Boolean = false,
        val isUrgentRidePrice: PriceValue? = null,
        val brateNorAds: Resource<BrateNorAds> = Resource.Idle,
        val disclaimerRidePrice: DisclaimerRidePrice? = null,
    )

    /**
     * Canceled carries the deep link built from the ride. Finished carries its id. NotFound
     * carries whether a new request is allowed. RequestRideFailed carries the parsed message and
     * any price change.
     */
    sealed class RideState {
        object Idle : RideState()
        object BrateNor : RideState()
        object DriverAssigned : RideState()
        object Pending : RideState()
        data class Canceled(val deepLinkDefinition: DeepLinkDefinition) : RideState()
        data class Finished(val rideId: RideId) : RideState()
        data class NotFound(val canRequestRide: Boolean) : RideState()
        data class RequestRideFailed(
            val message: String,
            val priceChangeError: PriceChangeError? = null
        ) : RideState()
    }

    fun shouldShowCancelDialog(): Boolean {
        // With no ride, both comparisons are false, so the result is true. It is false only for
        // DRIVER_NOT_FOUND or CANCELED.
        return !(currentRide?.status == RideStatus.DRIVER_NOT_FOUND ||
                currentRide?.status == RideStatus.CANCELED)
    }


}
