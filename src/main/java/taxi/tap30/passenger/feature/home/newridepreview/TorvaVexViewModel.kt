/*
 * Holds the ride preview screen's state: the current request parameters, the fetched preview
 * result, the chosen category and the selected service with its passenger count, description and
 * receiver. Request parameters go into a state flow keyed by a random UUID; each new id makes the
 * collector started in onCreate build a TorvaVexRequest and fetch on the IO dispatcher. A
 * successful fetch publishes the result, restarts the refresh ticker and auto-selects the first
 * service. Each state update then logs the selection and refreshes the surge info and the selected
 * service card. When the app goes to the background or the view model is cleared, a cancel is
 * scheduled for the preview token.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ThrowableErrorParser
import app.datastore.HintsStore
import app.remote.AppConfigService
import app.remote.RewardService
import app.res.TorvaVexRequest
import app.util3.toLocaleDigits
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import dispatcher.CoroutineDispatcherProvider
import resource.Resource.Idle
import resource.Resource
import reward.RewardDataStore
import state.store.BackgroundStatusDataStore
import viewmodel.base.StatefulViewModel
import torvavex.usecase.GetTorvaVex
import torvavex.usecase.SelectedServiceTracker
import obtelio.TorvaVexData
import obtelio.TorvaVexRefresher
import obtelio.TorvaVexService
import app.torvavex.TorvaVexConfigDataStore
import appconfig.AppConfigDataStore
import surge.SurgeDataStore
import screen.RidePreviewScreenState
import app.pricing3.SurgePriceChangeRequestInfo
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.domain.entity.Currency
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.TorvaVexPresentationType
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.CancelTorvaVexRequest
import taxi.tap30.passenger.feature.home.newridepreview.usecase.CancelTorvaVexWorker.CancelTorvaVexScheduler
import java.util.UUID

/**
 * Most public getters read both currentState and the torvaVex LiveData, so they return null until
 * a fetch has succeeded and a service is selected.
 */
class TorvaVexViewModel(
    private val torvaVexSelectedServiceEventLoggerUseCase: SelectedServiceTracker,
    private val getTorvaVex: GetTorvaVex,
    private val errorParser: ThrowableErrorParser,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    private val hintsDataStore: HintsStore,
    private val appRepository: AppConfigService,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val torvaVexRetry: TorvaVexRefresher,
    private val rewardRepository: RewardService,
    private val rewardDataStore: RewardDataStore,
    private val surgeDataStore: SurgeDataStore,
    private val backgroundStatusDataStore: BackgroundStatusDataStore,
    private val cancelTorvaVexUseCase: CancelTorvaVexScheduler,
    private val appConfigDataStore: AppConfigDataStore,
    private val torvaVexScreenState: RidePreviewScreenState,
) : StatefulViewModel<TorvaVexViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * The UUID is the refresh key: a new id with the same data still triggers a fetch, while the
     * same id with new data only updates what currentParams returns.
     */
    private val requestParamsFlow = MutableStateFlow<Pair<UUID, TorvaVexRequestData>?>(null)

    // Emits the request data only when a new request id has been set
    private val distinctRequestParamsFlow = requestParamsFlow.filterNotNull().distinctUntilChangedBy { it.first }
        .map { it.second }

    /**
     * Rebuilt in updateSelectedServiceDetails and exposed through selectedServiceCardData.
     */
    private val selectedServiceCard = MutableLiveData<SelectedServiceCardData>()

    private val selectedCategoryIndex = MutableLiveData<Int>().apply { value = 0 }
    val torvaVexSelectedCategoryLiveData: LiveData<Int> = selectedCategoryIndex

    /**
     * Starts as Idle; getTorvaVex moves it to Loading and then to Success or Failure, and
     * setRequestParams puts it back to Idle.
     */
    private val torvaVexResult = MutableLiveData<Resource<TorvaVexData>>(Idle)

    val torvaVex: LiveData<Resource<TorvaVexData>> = torvaVexResult

    /**
     * Both watchers start at construction, while the fetch collector only starts in onCreate.
     */
    init {
        watchApplicationStatus()
        observeRewardApplies()
    }

    /**
     * Clears the old selection, result and category before publishing, so nothing from the
     * previous preview shows while the new one loads. The fresh UUID makes the distinct flow emit
     * even if param equals the previous data.
     */
    fun setRequestParams(param: TorvaVexRequestData) {
        applyState { copy(torvaVexSelectedService = null) }
        torvaVexResult.value = Idle
        selectedCategoryIndex.value = 0
        requestParamsFlow.value = UUID.randomUUID() to param
    }

    /**
     * Keeps the existing request id, so the distinct flow does not emit and no fetch starts; only
     * the origin returned by currentParams changes. Does nothing when no params are set.
     */
    fun acceptPickupSuggestion(pickUpSuggestion: PickUpSuggestion) {
        val requestParam = currentParams() ?: return

        val newParams = requestParam.copy(
            origin = pickUpSuggestion.newLocation.toLatLng(),
        )

        requestParamsFlow.value = (requestParamsFlow.value?.first ?: UUID.randomUUID()) to newParams
    }

    fun currentParams() = requestParamsFlow.value?.second

    /**
     * Uses the total of the service's first price entry, not the one matching the selected
     * passenger count.
     */
    fun currentSurgePriceChangeRequestInfo(): SurgePriceChangeRequestInfo? {
        val torvaVexRequestData = currentParams() ?: return null
        val selectedService = currentSelectedService ?: return null

        return SurgePriceChangeRequestInfo(
            origin = torvaVexRequestData.origin,
            destinations = torvaVexRequestData.destinations,
            serviceType = selectedService.key.key,
            price = firstPriceTotal(selectedService)!!
        )
    }

    /**
     * Builds the old-versus-new comparison from the first pickup suggestion only. Both prices are
     * matched on the selected passenger count. For example, with 2 passengers the suggestion's and
     * the service's entries for 2 supply the new and old share and discount, and if either list
     * lacks an entry for 2 the result is null.
     */
    val currentPickupSuggestion: PickUpSuggestion? get() {

        val torvaVexRequestData = currentParams() ?: return null
        val torvaVexSelectedService = currentState.torvaVexSelectedService ?: return null
        val torvaVexService = currentSelectedService ?: return null

        val pickupSuggestion = torvaVexService.pickupSuggestions.firstOrNull() ?: return null

        val suggestionsPassengerShare =
            pickupSuggestion.prices.firstOrNull { it.numberOfPassengers == torvaVexSelectedService.numberOfPassengers }
                ?: return null
        val originalPrice =
            torvaVexService.prices.firstOrNull { it.numberOfPassengers == torvaVexSelectedService.numberOfPassengers }
                ?: return null
        return PickUpSuggestion(
            oldLocation = torvaVexRequestData.origin.toLatLng(),
            newLocation = pickupSuggestion.location.toLatLng(),
            oldPassengerShare = originalPrice.passengerShare,
            newPassengerShare = suggestionsPassengerShare.passengerShare,
            oldDiscount = originalPrice.discount,
            newDiscount = suggestionsPassengerShare.discount,
            numberOfPassenger = torvaVexSelectedService.numberOfPassengers,
            etaText = pickupSuggestion.eta?.toLocaleDigits(false)
        )
    }

    /**
     * Looks the service up again in the latest result by key, so after a refetch it reflects the
     * new prices for the same key.
     */
    val currentSelectedService: TorvaVexService?
        get() = currentState.torvaVexSelectedService?.let {
            findServiceByKey(it.torvaVexServiceKey)
        }

    /**
     * Expects the selected service to have a price entry for the chosen passenger count, since
     * first throws when none matches.
     */
    val requestRideInfo: TokenizedRequestRideRequestDto? get() {
        val torvaVex = this.torvaVex.value?.data?.torvaVex ?: return null
        val selectedService = currentState.torvaVexSelectedService ?: return null
        val selectedTorvaVexService = currentSelectedService ?: return null
        val requestParam = currentParams() ?: return null
        val destinations = requestParam.destinations
        return TokenizedRequestRideRequestDto(
            token = torvaVex.token,
            serviceKey = selectedTorvaVexService.key,
            origin = requestParam.origin,
            destinations = requestParam.destinations,
            numberOfPassengers = selectedService.numberOfPassengers,
            requestDescription = selectedService.requestDescription,
            receiver = selectedService.receiver,
            expectedPassengerShare = selectedTorvaVexService.prices.first { it.numberOfPassengers == selectedService.numberOfPassengers }.passengerShare,
            waitingTime = torvaVex.waitingTime,
            hasReturn = torvaVex.hasReturn
        )
    }

    /**
     * Takes the icon of whichever category entry the config map iterates first.
     */
    val torvaVexLoadingImageUrl: String? get() {
        return torvaVexConfigDataStore.config?.serviceCategories?.entries?.firstOrNull()?.value?.iconUrl
    }

    /**
     * Falls back to VERTICAL when no app config is cached or it has no presentation type.
     */
    val torvaVexPresentationType: TorvaVexPresentationType get() {
        val appConfig = appRepository.getCachedAppConfig()
        return appConfig?.torvaVexConfig?.torvaVexPresentationType
            ?: TorvaVexPresentationType.VERTICAL
    }

    fun getTorvaVexWelcomeScreen(key: TorvaVexServiceKey): List<TorvaVexWelcomeItem>? {
        return hintsDataStore.torvaVexServicesWelcomeScreens[key]
    }

    /**
     * Searches categories in order and returns the first service with that key, or null before any
     * successful fetch.
     */
    fun findServiceByKey(serviceKey: TorvaVexServiceKey): TorvaVexService? {
        return torvaVexResult.value?.data?.torvaVex?.categories?.firstNotNullOfOrNull { category ->
            category.services.firstOrNull { it.key == serviceKey }
        }
    }

    /**
     * Surge info is cleared before the request so a stale surge is not shown while loading.
     * LiveData values are set on the UI dispatcher, since callers run this on the IO dispatcher.
     */
    suspend fun getTorvaVex(torvaVexRequest: TorvaVexRequest) {
        withContext(uiDispatcher()) {
            torvaVexResult.value = Resource.Loading
        }
        surgeDataStore.updateSurgeInfo(null)
        runCatching {
            withContext(ioDispatcher()) {
                getTorvaVex.getTorvaVex(
                    torvaVexRequest,
                )
            }
        }.onFailure {
            withContext(uiDispatcher()) {
                torvaVexResult.value = Resource.Failure(it, it.message)
            }
            it.printStackTrace()
        }.onSuccess {
            // ttl is in seconds; a ttl of 30 sets the ticker to 30000 ms.
            updateTorvaVexTicker(it.torvaVex.ttl * 1000L)
            withContext(uiDispatcher()) {
                // The result must be published before selecting, because selection resolves the
                // service through findServiceByKey on this value.
                torvaVexResult.value = Resource.Success(it)
                it.torvaVex.categories.firstOrNull()?.services?.firstOrNull()?.let { service ->
                    selectedTorvaVexService(service)
                }
            }
        }

    }

    /**
     * Reads only the first price entry; null when the service has no prices.
     */
    fun firstPriceTotal(service: TorvaVexService): Int? {
        return service.prices.firstOrNull()?.totalPrice?.toInt()
    }

    fun selectedTorvaVexCategory(categoryIndex: Int) {
        selectedCategoryIndex.value = categoryIndex
    }

    /**
     * Has no effect while no service is selected, because the copy is applied to a null selection.
     */
    fun onNumberOfPassengerChanged(numberOfPassengers: Int) {
        applyState {
            copy(
                torvaVexSelectedService = torvaVexSelectedService?.copy(
                    numberOfPassengers = numberOfPassengers
                )
            )
        }
    }

    fun onRequestDescriptionChanged(requestDescription: String) {
        applyState {
            copy(
                torvaVexSelectedService = torvaVexSelectedService?.copy(
                    requestDescription = requestDescription
                )
            )
        }
    }

    fun isRideRequestRedesignOn(): Boolean {
        return isRideRequestRedesignOn(appConfigDataStore.currentAppConfig)
    }

    fun isRewardListAvailable(): Boolean = !rewardDataStore.getRewardList().isNullOrEmpty()

    /**
     * True only when the hint store still allows the auto show and the service has welcome items.
     */
    fun isWelcomePageAutoShowRequired(
        service: TorvaVexService
    ): Boolean = hintsDataStore
        .isTorvaVexWelcomeAutoShowAvailable(service.key) && service.welcomeItems != null

    /**
     * Pickup suggestions are requested only when the ride request redesign is off.
     */
    fun listenToRefreshTorvaVexAndRequestParams() {
        launch {
            withContext(ioDispatcher()) {
                // Collection runs until the viewModel's scope is cancelled. Each distinct request
                // id triggers one getTorvaVex call, and calls are processed sequentially by
                // collect.
                distinctRequestParamsFlow
                    .map { requestParams ->
                        TorvaVexRequest(
                            requestParams.origin,
                            requestParams.destinations,
                            requestParams.waitingTime,
                            requestParams.hasReturn,
                            !isRideRequestRedesignOn(),
                        )
                    }
                    .collect {
                        // getTorvaVex suspends until the fetch ends, so a newer request id waits
                        // for the current fetch to finish.
                        getTorvaVex(it)
                    }
            }
        }
    }

    /**
     * runCatching sits inside the IO block, so the list is stored after it returns; failures are
     * only printed.
     */
    fun loadRewards() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    rewardRepository.getRewards()
                }
            }.onSuccess {
                rewardDataStore.updateRewardList(it)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Each reward apply refetches the current params under a new id, so prices reflect the reward;
     * it is skipped when no params are set.
     */
    fun observeRewardApplies() {
        launch {
            rewardDataStore.rewardApplyFlow.collect {
                requestParamsFlow.value = UUID.randomUUID() to (currentParams() ?: return@collect)
            }
        }
    }

    /**
     * Failures of the hint store write are swallowed by runCatching.
     */
    fun markGuideAsSeen(torvaVexService: TorvaVexService) {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.markTorvaVexGuideHintAsSeen(
                        torvaVexService.key
                    )
                }
            }
        }
    }

    /**
     * Starts the fetch collector here instead of in init, so fetching begins only once the screen
     * is created.
     */
    override fun onCreate() {
        super.onCreate()
        listenToRefreshTorvaVexAndRequestParams()
        loadRewards()
    }

    /**
     * Schedules a CLOSED cancel, if a preview with a token has loaded.
     */
    override fun onCleared() {
        super.onCleared()
        torvaVexScreenStatusChanged(TorvaVexScreenStatus.Closed)
    }

    /**
     * Calls getTorvaVex directly with the current params, bypassing the distinct flow, so a retry
     * works without a new request id.
     */
    fun retryGettingTorvaVex() {
        launch {
            withContext(ioDispatcher()) {
                val requestParams = currentParams() ?: return@withContext
                val torvaVexRequest = TorvaVexRequest(
                    origin = requestParams.origin,
                    destinations = requestParams.destinations,
                    waitingTime = requestParams.waitingTime,
                    hasReturn = requestParams.hasReturn,
                    pickupSuggestions = !isRideRequestRedesignOn()
                )
                getTorvaVex(torvaVexRequest)
            }
        }
    }

    fun torvaVexScreenPaused(isPaused: Boolean) {
        torvaVexScreenState.torvaVexPaused(isPaused)
    }

    /**
     * Returns without scheduling when no preview has loaded or it has no token; otherwise the
     * status maps one to one onto a cancel scenario type.
     */
    fun torvaVexScreenStatusChanged(torvaVexScreenStatus: TorvaVexScreenStatus) {
        val torvaVex = this.torvaVex.value?.data?.torvaVex ?: return
        val token = torvaVex.token ?: return
        val cancelTorvaVexRequestValue = when (torvaVexScreenStatus) {
            TorvaVexScreenStatus.Closed -> CancelTorvaVexRequest.ScenarioType.CLOSED
            TorvaVexScreenStatus.Background -> CancelTorvaVexRequest.ScenarioType.BACKGROUND
            TorvaVexScreenStatus.Canceled -> CancelTorvaVexRequest.ScenarioType.CANCEL
        }

        cancelTorvaVexUseCase.execute(token, cancelTorvaVexRequestValue)
    }

    fun updateTorvaVexTicker(ms: Long) {
        torvaVexRetry.updateTicker(ms)
    }

    fun watchApplicationStatus() {
        launch {
            withContext(ioDispatcher()) {
                // Only an emission of the background state cancels the preview; returning to the
                // foreground leaves it open.
                backgroundStatusDataStore.state.collect {
                    if (it == BackgroundStatusDataStore.AppBackgroundState.BACKGROUND)
                        torvaVexScreenStatusChanged(TorvaVexScreenStatus.Background)

                }
            }
        }
    }

    /**
     * Exactly one destination reads the single-destination feature map; any other count, or no
     * params at all, reads the multi-destination map. Pre-book counts as available only when the
     * PREBOOK entry exists and is enabled.
     */
    fun selectedTorvaVexService(torvaVexService: TorvaVexService) {
        val isSingleDestination = requestParamsFlow.value?.second?.destinations?.size == 1
        val preBookConfig = if (isSingleDestination)
            torvaVexService.torvaVexServiceConfig.featuresConfig.singleDestination[PRE_BOOK_CONFIG_KEY]
        else torvaVexService.torvaVexServiceConfig.featuresConfig.multiDestination[PRE_BOOK_CONFIG_KEY]
        val isPreBookAvailable = preBookConfig?.isEnable == true

        // Replacing the selection resets passengers to 1 and clears description, receiver and
        // return flag.
        applyState {
            copy(
                torvaVexSelectedService = SelectedTorvaVexService(
                    torvaVexService = torvaVexService,
                    isPreBookAvailable = isPreBookAvailable,
                    isHasReturnActive = false,
                )
            )
        }

    }


    /**
     * Like the other field updates, it is a no-op while no service is selected.
     */
    fun receiverInfoFilled(
        receiver: ReceiverInfo,
        description: String
    ) {
        applyState {
            copy(
                torvaVexSelectedService = torvaVexSelectedService?.copy(
                    receiver = receiver,
                    requestDescription = description
                )
            )
        }
    }


    /**
     * The logger also receives a null key when nothing is selected; card and surge details are
     * refreshed only when there is a selection.
     */
    override fun onStateUpdated(currentState: State) {
        super.onStateUpdated(currentState)
        torvaVexSelectedServiceEventLoggerUseCase.execute(
            torvaVexResult.value?.data?.torvaVex,
            currentState.torvaVexSelectedService?.torvaVexServiceKey?.key
        )
        currentState.torvaVexSelectedService?.let {
            updateSelectedServiceDetails(it)
        }
    }

    /**
     * The service is resolved from currentState, not from the argument, whose only use is its
     * passenger count. A missing service sets the surge info to null and leaves the card as it
     * was, and a count with no price entry gives a card with a null price.
     */
    fun updateSelectedServiceDetails(selectedServiceCard: SelectedTorvaVexService) {
        val selectedServiceTorvaVex = currentState.torvaVexSelectedService?.let {
            findServiceByKey(it.torvaVexServiceKey)
        }

        surgeDataStore.updateSurgeInfo(selectedServiceTorvaVex?.surgePricingInfo)
        selectedServiceTorvaVex?.let { torvaVexService ->
            this.selectedServiceCard.value = SelectedServiceCardData(
                price = torvaVexService.prices.find {
                    it.numberOfPassengers ==
                            selectedServiceCard.numberOfPassengers
                },
                serviceConfig = torvaVexService.torvaVexServiceConfig,
                subtitle = torvaVexService.subtitle,
                currency = torvaVexService.currency,
            )
        }
    }

    fun selectedServiceCardData(): LiveData<SelectedServiceCardData> = selectedServiceCard

    /**
     * Unlike markGuideAsSeen, a failure here is not caught by runCatching.
     */
    fun seenWelcomePage(service: TorvaVexService) {
        launch {
            withContext(ioDispatcher()) {
                hintsDataStore.markTorvaVexWelcomeHintAsSeen(
                    serviceKey = service.key
                )
            }
        }
    }

    data class State(
        var torvaVexSelectedService: SelectedTorvaVexService? = null
    )

    /**
     * numberOfPassengers defaults to 1 and must match an entry in the service's prices for the
     * price lookups to find one.
     */
    data class SelectedTorvaVexService(
        val torvaVexService: TorvaVexService,
        val numberOfPassengers: Int = 1,
        val requestDescription: String? = null,
        val receiver: ReceiverInfo? = null,
        var isPreBookAvailable: Boolean = false,
        var isHasReturnActive: Boolean,
        var disclaimer: String? = null,
    ) {
        /**
         * Captured once at construction. copy() with a new torvaVexService recomputes it, since
         * copy calls the constructor.
         */
        val torvaVexServiceKey = torvaVexService.key
    }

    data class SelectedServiceCardData(
        val price: TorvaVexServicePrice?,
        val serviceConfig: TorvaVexServiceConfig,
        val subtitle: String,
        val currency: Currency
    )

    enum class TorvaVexScreenStatus {
        Closed,
        Background,
        Canceled
    }

    companion object {
        /**
         * Key looked up in both feature config maps to decide pre-book availability.
         */
        const val PRE_BOOK_CONFIG_KEY = "PREBOOK"
        const val TorvaVexTimeThreshold = 2 * 1000
    }
}
