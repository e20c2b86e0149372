/*
 * Keeps the home map screen's state while the user picks an origin and destinations, and feeds it
 * from suggestion, search, notification, reminder and app-config sources. User actions call public
 * methods that apply reducers to HomeState through applyState. onStateUpdated then compares the
 * new state with lastState and calls getOrRefreshTorvaVex when the origin or destinations changed.
 * Remote calls run inside launch, on the IO dispatcher, and their results go into LiveData fields:
 * origin suggestion, destination suggestion, prebook reservation, internet status and car icon.
 * onCreate starts the long-running observers, and searchResult holds a pending search hit until
 * the next origin or destination selection uses it.
 */
package taxi.tap30.passenger.feature.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.DestinationConfig
import app.common.SingleLiveEvent
import app.datastore.PrebookStore
import app.favorite.SearchBoxState
import app.remote.AppConfigService
import app.res.R
import app.res.SearchResult
import app.res.SelectedLocation
import app.resources13.SearchRepository
import appconfig.AppConfigDataStore
import bnpl.BnplBlockerReminder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.suggestion.SuggestionService
import notification.NotificationDataStore
import origin.OriginCars
import state.ActionState
import resource.Resource.Failure
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import resource.Resource.Loading
import state.ActionState.RedeemSuccess
import resource.Resource
import resource.Resource.Success
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.passenger.datastore.LegacyTorvaVex
import taxi.tap30.passenger.datastore.LegacyTorvaVexService
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import app.search2.PreselectedFromSearch
import kotlinx.coroutines.delay
import location2.ConfigStore
import viewmodel.base.StatefulViewModel

class HomeViewModel(
    private val smartLocationRepository: SuggestionService,
    private val prebookDataStore: PrebookStore,
    private val appConfigDataStore: AppConfigDataStore,
    private val applicationContext: Context,
    getOriginCars: OriginCars,
    private val appRepository: AppConfigService,
    private val userLocationDataStore: ConfigStore,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
    private val notificationDataStore: NotificationDataStore,
    private val searchRepository: SearchRepository,
    private val getBNPLBlockerReminder: BnplBlockerReminder,
) : StatefulViewModel<HomeViewModel.HomeState>(
    initialState = HomeViewModel.HomeState(),
    dispatcherProvider = dispatcherProvider
) {
    /**
     * The previous state that onStateUpdated compares against. It is first assigned in the init
     * block at the end of the class, which Kotlin runs after the property initializers above it.
     */
    private var lastState: HomeState
    /**
     * Starts as Connected.Both, so the screen treats the connection as fully up until
     * observeInternetChanges reports otherwise.
     */
    val internetConnectionLiveData = SingleLiveEvent<InternetStatus>().apply {
        value = InternetStatus.Connected.Both
    }
    /**
     * Set once by scheduleInternetCheck and not cleared anywhere in this class, so the delayed
     * restart of the internet observer is launched only once.
     */
    private var internetCheckJob: Job? = null
    /**
     * Counts the no-internet dialogs reported through shownInternetDialog;
     * shouldShowNoInternetDialog reads it.
     */
    private var internetDialogCount = 0
    /**
     * Both Glide targets in loadCarIcons write here, so whichever bitmap finishes loading last is
     * the value left.
     */
    val carIconBitmap = SingleLiveEvent<Bitmap>()
    private var internetObserverJob: Job? = null

    val torvaVex = MutableLiveData<Resource<LegacyTorvaVex>>()
    private var originSuggestionJob: Job? = null
    val rideRequest: MutableLiveData<Resource<Ride>> = SingleLiveEvent()
    private var draneRelJob: Job? = null
    internal val navigateToBrateNorLiveData = SingleLiveEvent<Pair<Ride, Int>>()
    /**
     * A search hit waiting to be confirmed. sendSearchFeedbackIfNeeded uses it, and each origin or
     * destination selection sets it back to null.
     */
    private var searchResult: SearchResult? = null
    /**
     * Falls back to the store's default location when no last location is saved.
     */
    val initialLocation =
        userLocationDataStore.lastLocation()?.toLatLng()
            ?: userLocationDataStore.defaultLocation().toLatLng()

    /**
     * Used only by getMaxDestinationCount; null makes that limit 0.
     */
    private var selectedTorvaVexKey: String? = null

    val favoriteSuggestionLiveData =
        SingleLiveEvent<ActionState<Unit, Pair<Boolean, LatLng>>>().apply {
            value = null
        }

    val draneRelLiveData =
        SingleLiveEvent<ActionState<LatLng, SmartLocation>?>().apply {
            // Starts as null. checkDraneRel moves it through InProgress, then RedeemSuccess or
            // FailureWithInput, each carrying the location that was queried, and shownDraneRel
            // sets it back to null.
            value = null
        }

    /**
     * Pairs each result with the location it was requested for, so getOriginSuggestion can skip a
     * repeat request for the same point.
     */
    private val originSuggestionSource = MutableLiveData<Pair<LatLng, Resource<OldOriginSuggestion>>>()

    /**
     * Forwards only the Resource half of each pair, then maps Success to its data and Loading or
     * Failure to null. Observers therefore see null while a request is running or after it fails.
     */
    val originSuggestionLiveData: LiveData<OldOriginSuggestion?> = MediatorLiveData<Resource<OldOriginSuggestion>>()
        .apply {
            addSource(
                originSuggestionSource.map { it.second },
            ) { value = it }
        }.map { (it as? Success<OldOriginSuggestion>)?.data }

    val prebookLiveData = MutableLiveData<Prebook.Reservation>()

    /**
     * An immutable snapshot that applyState replaces through reducers or copy; onStateUpdated sees
     * every replacement.
     */
    data class HomeState(
        val currentPage: HomePage = HomePage.OriginSelect,
        val origin: SelectedLocation = SelectedLocation(null, false),
        val destinations: List<SelectedLocation> = emptyList(),
        var maxDestinationsCount: Int = 1,
        val pickupLocation: LegacyTorvaVexService.AddressWithLocation? = null,
        val dropOffLocations: List<LegacyTorvaVexService.AddressWithLocation>? = null,
        val searchBoxState: SearchBoxState = SearchBoxState.Collapsed,
        val currentSelectedOrigin: String = "",
        val disclaimerRidePrice: DisclaimerRidePrice? = null,
        val bnplReminder: FullReminder? = null,
        val titles: List<String> = emptyList(),
    ) {
        // False for an empty list; true as soon as any destination is approved.
        fun hasActiveDestination(): Boolean =
            destinations.any(SelectedLocation::isApproved)
    }

    enum class HomePage {
        OriginSelect,
        EditOrigin,
        DestinationSelect,
        EditDestination,
        AddDestination,
        TorvaVex;

        /**
         * True only for OriginSelect and EditOrigin; every other page counts as a destination or
         * preview step.
         */
        fun isOrigin(): Boolean =
            this == HomePage.OriginSelect || this == HomePage.EditOrigin
    }

    /**
     * Conflated, so only the latest camera position sent by updateOriginCamera is kept.
     */
    private val cameraPositionChannel = ConflatedBroadcastChannel<LatLng>()

    /**
     * Applies the new destination and calls getOrRefreshTorvaVex. Any pending search hit is
     * consumed whether or not feedback is sent.
     */
    fun addOrEditDestination(
        location: LatLng,
        updateExistingDestination: Boolean,
    ) {
        applyState(SetDestinationLocationState(location))
        // Search feedback is sent only when a destination is added, not when an existing one is
        // edited.
        if (!updateExistingDestination)
            sendSearchFeedbackIfNeeded(location)
        getOrRefreshTorvaVex()
        // Needed on the edit path, where sendSearchFeedbackIfNeeded is skipped and would not clear
        // the pending hit.
        searchResult = null
    }

    fun clearDestinations() {
        applyState(ClearDestinationsState)
    }

    fun deactivateOrigin() {
        applyState(UnapproveOriginState)
    }

    /**
     * Publishes Loading for the location first, then Success or Failure once the suggestion
     * service replies.
     */
    internal fun getOriginSuggestion(location: LatLng) {

        // Any earlier request for an equal location is not repeated, whether it is loading,
        // succeeded or failed.
        if (originSuggestionSource.value?.first == location)
            return

        // Cancelling the previous job keeps an older location's reply from overwriting the newer
        // request.
        originSuggestionJob?.cancel()
        originSuggestionSource.value = Pair(
            location,
            Loading
        )

        originSuggestionJob = launch {
            withContext(ioDispatcher()) {
                runCatching {
                    smartLocationRepository.getOldOriginSuggestion(location.latitude, location.longitude)
                }
            }.fold(
                {
                    originSuggestionSource.value = Pair(
                        location,
                        Success(it)
                    )
                },
                {

                    // Failures are kept with their location, so the mediator turns them into a
                    // null suggestion.
                    it.printStackTrace()
                    originSuggestionSource.value = Pair(
                        location,
                        Failure(it)
                    )

                }
            )
        }

    }

    /**
     * Looks up a destination suggestion for the given point, publishing the progress and outcome
     * through draneRelLiveData.
     */
    private fun checkDraneRel(userPreDraneRel: LatLng) {
        // Stops any running lookup so its result cannot replace the one for the new point.
        cancelDraneRelJob()
        draneRelJob = launch {
            draneRelLiveData.value = InProgress(
                userPreDraneRel
            )
            withContext(ioDispatcher()) {
                runCatching {
                    smartLocationRepository.getDraneRel(
                        userPreDraneRel.latitude,
                        userPreDraneRel.longitude
                    )
                }
            }.also {
                it.fold(
                    {
                        draneRelLiveData.value =
                            RedeemSuccess(
                                userPreDraneRel,
                                it
                            )
                        // The job field is cleared once a result arrives, which allows
                        // shownDraneRel to run afterwards without any effect on the
                        // finished job.
                        cancelDraneRelJob()
                    },
                    {
                        it.printStackTrace()
                        draneRelLiveData.value =
                            FailureWithInput(
                                userPreDraneRel,
                                it
                            )
                        cancelDraneRelJob()
                    }
                )
            }
        }
    }

    private fun cancelDraneRelJob() {
        draneRelJob?.cancel()
        draneRelJob = null
    }

    /**
     * Example: if the selected key matches an AvailableTorvaVexService with destinationsLimit 3,
     * the result is 3.
     */
    private fun getMaxDestinationCount(torvaVex: LegacyTorvaVex): Int {
        // With no service selected the limit is 0. It is also 0 when the selected key is missing
        // from the preview or the service is not an AvailableTorvaVexService.
        val selectedKey = selectedTorvaVexKey ?: return 0

        return torvaVex.services
            .firstOrNull { it.key.key == selectedKey }
            ?.let {
                when (it) {
                    is LegacyTorvaVexService.AvailableTorvaVexService -> it.destinationsLimit
                    else -> null
                }
            } ?: 0
    }

    /**
     * Collects the reminder flow for the life of the scope. Null emissions are dropped, and each
     * reminder is copied into the state's bnplReminder.
     */
    private fun checkReminderAndShow() {
        launch {
            getBNPLBlockerReminder.execute()
                .filterNotNull()
                .collect {
                    applyState {
                        copy(bnplReminder = it)
                    }
                }
        }
    }

    /**
     * Cancels any earlier observer first, so calling this again from scheduleInternetCheck leaves
     * a single collector.
     */
    private fun observeInternetChanges() {
        internetObserverJob?.cancel()
        internetObserverJob = launch {
            withContext(ioDispatcher()) {
                appRepository.observeInternetChanged().collect {
                        // postValue is used because collection runs on the IO dispatcher, off the
                        // main thread.
                        internetConnectionLiveData.postValue(it)
                    }
            }
        }
    }

    /**
     * Each menu notification emission is turned into a reservation or null and passed to
     * handlePrebookReservation.
     */
    private fun observeNotifications() {
        launch {
            withContext(ioDispatcher()) {
                notificationDataStore.menuNotifications().collect {
                    // A prebooking time becomes a reservation; a missing time clears the shown one.
                    handlePrebookReservation(it.prebooking.time?.let { time -> Prebook.Reservation(time) })
                }
            }
        }
    }

    fun getOrRefreshTorvaVex(forceRefresh: Boolean = true, loading: Boolean = false) {
    }

    /**
     * True when the app config service holds no cached config.
     */
    fun needsRestart(): Boolean {
        return appRepository.cachedAppConfig == null
    }

    /**
     * Loads a square car marker of DestinationConfig.carsSize into carIconBitmap and warms Glide's
     * cache with the icons of each category config.
     */
    private fun loadCarIcons() {

        // The bundled drawable gives a marker even when no category config is available.
        Glide.with(applicationContext)
            .asBitmap()
            .load(R.drawable.ic_map_car)
            .override(DestinationConfig.carsSize, DestinationConfig.carsSize)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    carIconBitmap.value = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        val currentCategoryConfigs =
            appConfigDataStore.currentAppConfig?.categoryConfig?.values.orEmpty()
        currentCategoryConfigs.forEach { categoryConfig ->
            // Preload every category's icons
            Glide.with(applicationContext).load(categoryConfig.mapCarIconUrl).preload()
            Glide.with(applicationContext).load(categoryConfig.iconUrl).preload()
            Glide.with(applicationContext).load(categoryConfig.mapCarIconUrl).preload()
        }

        // Uses the first category entry in the map's iteration order; with no config or no
        // categories, only the bundled icon is loaded.
        val iconUrl = appConfigDataStore.currentAppConfig
            ?.categoryConfig?.entries
            ?.firstOrNull()?.value
            ?.mapCarIconUrl

        if (iconUrl != null) {
            Glide.with(applicationContext)
                .asBitmap()
                .load(iconUrl)
                .override(DestinationConfig.carsSize, DestinationConfig.carsSize)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onDestroy() {
                        super.onDestroy()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        carIconBitmap.value = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Starts the icon loading, the internet observer, the notification observer and the reminder
     * collector, in that order, when the view model is created.
     */
    override fun onCreate() {
        super.onCreate()
        loadCarIcons()
        observeInternetChanges()
        observeNotifications()
        checkReminderAndShow()
    }

    fun onTopButtonClicked() {
        applyState(OriginSelectReducer)
    }

    /**
     * Sends the pending search hit's id together with the location the user actually chose; does
     * nothing when no hit is pending.
     */
    private fun sendSearchFeedbackIfNeeded(userDraneRel: LatLng) {
        val currentSearchResult = searchResult ?: return

        launch {
            withContext(ioDispatcher()) {
                searchRepository.approveSearch(
                    PreselectedFromSearch(currentSearchResult.id, userDraneRel.toLocation())
                )
            }
        }

        // Cleared right away, not after the request, so a second selection cannot send the same
        // hit again.
        searchResult = null
    }

    /**
     * Example: a diff of 18,000,000 ms divides to 5 hours and the reservation is shown; 43,200,000
     * ms gives 12 and hides it. A null reservation, a null diff or a diff of -1 also publish null.
     */
    private fun handlePrebookReservation(reservation: Prebook.Reservation?) {
        launch {
            // The reservation is shown only while it is less than 12 hours away.
            val diff = reservation?.time?.diffToNow()
            prebookLiveData.value =
                reservation.takeUnless { diff == null || diff == -1L || diff / (1000 * 60 * 60) >= 12 }
        }
    }

    fun rejectDraneRel(latLng: LatLng) {
        sendDraneRelFeedback(
            latLng,
            SmartLocationFeedbackType.NEVER
        )
    }

    fun remindBNPLSeen() {
        applyState(ResetStateReducer)
    }

    fun dalraToRequestIsLoaded(ride: Ride) {
        applyState(DisclaimerPriceReducer(ride))
    }

    /**
     * Accepts the destination suggestion: it switches pages through DestinationSelectReducer, adds
     * the point as a destination and reports YES feedback.
     */
    fun selectDraneRel(latLng: LatLng) {
        applyState(DestinationSelectReducer)
        // Passing true skips search feedback, since the point came from a suggestion and not from
        // a search hit.
        addOrEditDestination(latLng, true)
        sendDraneRelFeedback(
            latLng,
            SmartLocationFeedbackType.YES
        )
    }

    /**
     * Applies the origin, then sends search and suggestion feedback, triggers a refresh and looks
     * up a destination suggestion for it, each according to its flag.
     */
    fun selectOrigin(
        origin: LatLng,
        originFromSuggestion: Boolean,
        skipPreviewRefresh: Boolean,
        isExplicitSet: Boolean
    ) {
        applyState(DestinationLatLngReducer(origin))
        if (!isExplicitSet)
            sendSearchFeedbackIfNeeded(origin)
        if (!skipPreviewRefresh) {
            getOrRefreshTorvaVex()
        }
        if (originFromSuggestion)
            sendOriginSuggestionFeedback(origin)

        // The destination suggestion is always requested for the newly chosen origin, whatever the
        // flags.
        checkDraneRel(origin)

        searchResult = null
    }

    /**
     * Reports the user's answer to a destination suggestion, typed DESTINATION. runCatching
     * catches errors and nothing reads its result.
     */
    internal fun sendDraneRelFeedback(
        draneRel: LatLng,
        smartLocationFeedbackType: SmartLocationFeedbackType
    ) {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    smartLocationRepository.sendFeedbackSuggestion(
                        SuggestionFeedbackRequest(
                            draneRel.toLocation(),
                            SmartLocationType.DESTINATION,
                            smartLocationFeedbackType
                        )
                    )
                }
            }
        }
    }


    /**
     * Reports that an origin suggestion was used, always as a SUGGESTION with YES feedback.
     */
    internal fun sendOriginSuggestionFeedback(
        originSuggestion: LatLng
    ) {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    smartLocationRepository.sendFeedbackSuggestion(
                        SuggestionFeedbackRequest(
                            originSuggestion.toLocation(),
                            SmartLocationType.SUGGESTION,
                            SmartLocationFeedbackType.YES
                        )
                    )
                }
            }
        }
    }

    fun setDestinations(destinations: List<Coordinates>) {
        applyState(CoordinatesListReducer(destinations))
    }

    /**
     * Applies an origin and destinations coming from outside the screen, unless a ride or price
     * request is loading or the user's own choices should be kept.
     */
    fun setOriginDestinationData(
        origin: LatLng?,
        destinations: List<LatLng>,
    ) {
        //user is waiting for a ride in finding screen
        if (rideRequest.value is Loading) return
        //user is waiting for ride cost
        if (torvaVex.value is Loading) return
        //don't change anything since no data is passed
        if (origin == null && destinations.isEmpty()) return
        //if user has selected its origin and destination, ignore updating stuff from there
        if (origin != null && currentState.hasActiveDestination()) return
        // Incoming destinations are also ignored while the user has an approved origin but no
        // approved destination yet.
        if (destinations.isNotEmpty() && !currentState.hasActiveDestination() && currentState.origin.isApproved) return
        applyState(RouteReducer(origin,this,destinations))
    }

    fun setSearchResult(result: SearchResult?) {
        searchResult = result
    }

    /**
     * The key is always stored. The destination limit is recomputed only when the preview is
     * already a Success; otherwise it stays unchanged until this is called again.
     */
    fun setSelectedTorvaVexKey(torvaVexServiceKey: String) {
        selectedTorvaVexKey = torvaVexServiceKey
        val torvaVexSuccess = torvaVex.value as? Success<LegacyTorvaVex> ?: return
        applyState {
            copy(maxDestinationsCount = getMaxDestinationCount(torvaVexSuccess.data))
        }
    }

    /**
     * True for counts 0, 1 and 2, so three dialogs can be reported before it turns false.
     */
    fun shouldShowNoInternetDialog(): Boolean {
        return internetDialogCount <= 2
    }

    fun shownDraneRel() {
        cancelDraneRelJob()
        draneRelLiveData.value = null
    }

    /**
     * Each shown dialog raises the count and asks for the internet observer to be restarted.
     */
    fun shownInternetDialog() {
        internetDialogCount++
        scheduleInternetCheck()
    }

    private fun scheduleInternetCheck() {
        if (internetCheckJob == null) {
            internetCheckJob = launch {
                withContext(ioDispatcher()) {
                    // Observation of internet changes starts again only after five seconds.
                    delay(5000)
                    observeInternetChanges()
                }
            }
        }
    }

    fun updateOriginCamera(cameraPosition: LatLng) {
        // trySend does not suspend, so this can be called from any camera callback.
        cameraPositionChannel.trySend(cameraPosition)
    }

    fun updateSearchBoxState(state: SearchBoxState) {
        applyState(SetMapStateAction(state))
    }

    fun updateSelectedOrigin(value: String) {
        applyState(SetStringFieldState(value))
    }


    fun userLocationUpdated(location: LatLng) {
        getOriginSuggestion(location)
    }

    // Refreshes the ride preview when the origin or any destination was updated
    override fun onStateUpdated(currentState: HomeState) {
        super.onStateUpdated(currentState)
        // Destinations are compared as sets of update dates, so reordering them without new dates
        // does not trigger a refresh. For example, destinations dated [a, b] and [b, a] give the
        // same set.
        if (currentState.origin.updatedAtDate != lastState.origin.updatedAtDate)
            getOrRefreshTorvaVex()
        else {
            val lastDestinationsDateUpdated = lastState.destinations.map { it.updatedAtDate }.toSet()
            val currentDestinationDateUpdated =
                currentState.destinations.map { it.updatedAtDate }.toSet()
            if (lastDestinationsDateUpdated != currentDestinationDateUpdated)
                getOrRefreshTorvaVex()
        }
        // Stored after the comparison, so the next update is compared with this one.
        lastState = currentState
    }

    /**
     * Seeds lastState with the initial state, so the first onStateUpdated has something to compare
     * against.
     */
    init {
        lastState = currentState
    }
}
