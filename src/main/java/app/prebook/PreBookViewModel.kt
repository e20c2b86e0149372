/*
 * Drives the pre-booking screens: it holds the user's pre-book list and the pre-booking config as
 * Resource values in one view state, runs price estimate, submit and cancel calls, and reports
 * results through one-shot live events. Most async actions first set a Loading or InProgress
 * marker, which also makes a repeat call return early, then run the work on the IO dispatcher
 * inside runCatching and fold the outcome into success or failure values. A successful submit or
 * cancel starts a list refetch, and each successful fetch emits a navigation destination based on
 * whether the list is empty. Fetching only proceeds once the user status is past init, either on
 * demand or from the auth stream observed after onCreate. The date and time helpers turn the
 * config's minute offsets and plain ranges into picker values.
 */
package app.prebook

import app.api.ThrowableErrorParser
import app.common.SingleLiveEvent
import app.common.syncDeviceTimeWithServer
import app.prebook2.CancelPreBookUseCase
import app.prebook2.SubmitPreBookUseCase
import app.remote.AppConfigService
import app.remote.PreBookService
import app.remote.RideService
import state.ActionState
import resource.Failure
import state.FailureWithInput
import resource.Idle
import state.InProgress
import resource.Loading
import state.RedeemSuccess
import resource.Resource
import resource.Success
import app.user.UserStatusStore
import app.util3.getDayValue
import app.util3.getMonthValue
import app.util3.getYearValue
import preferences.booleanPref
import preferences.intPref
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.PreBookingConfig
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch
import viewmodel.base.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first

class PreBookViewModel(
    private val bookingRepository: PreBookService,
    private val submitPreBookUseCase: SubmitPreBookUseCase,
    private val cancelPreBookUseCase: CancelPreBookUseCase,
    private val errorParser: ThrowableErrorParser,
    private val appRepository: AppConfigService,
    private val rideRepository: RideService,
    private val getPrebook: GetPrebook,
    private val userDataStore: UserStatusStore,
) : StatefulViewModel<PreBookViewModel.PreBookViewState>(PreBookViewModel.PreBookViewState()) {

    private val _shownPreBookTutorialPref = booleanPref("is_shown_pre_book_tutorial", false)

    /**
     * Holds a count, not a flag, of how many times the TorvaVex tutorial was shown, starting at 0
     * and read and written only through the delegated property below.
     */
    private val _torvaVexTutorialCountPref = intPref("is_shown_ride_review_prebook_tutorial", 0)

    var isShownPreBookTutorial by _shownPreBookTutorialPref
        private set

    private var isShownTorvaVexPrebookTutorial by _torvaVexTutorialCountPref

    /**
     * Fired with Unit after a successful submit and reset by prebookAdditionShown.
     */
    val isPrebookAdded = SingleLiveEvent<Unit>()
    /**
     * Starts as Idle so the Loading check in checkAvailablePrebook lets the first call through.
     */
    val isPrebookAvailableLiveEvent = SingleLiveEvent<Resource<Boolean>>().apply {
        value = Idle
    }
    val submitPreBook = SingleLiveEvent<ActionState<SubmitPreBook, PreBook>?>()
    val estimatePrice =
        SingleLiveEvent<ActionState<PreBookEstimatePriceData, Pair<EstimatedPrice, TimeEpoch>>?>()
    val cancelPreBookAction = SingleLiveEvent<ActionState<String, Unit>?>().apply {
        value = null
    }

    val newPrebookDestination = SingleLiveEvent<PreBookDestination>()

    /**
     * No InProgress guard here. fetchPreBooks launches its own coroutine and returns at once, so
     * RedeemSuccess is published before the refreshed list arrives.
     */
    fun cancelPreBook(id: String) = launch {
        cancelPreBookAction.value = InProgress(id)
        withContext(ioDispatcher()) { runCatching { cancelPreBookUseCase.execute(id) } }
                .fold(
                        onSuccess = {
                            fetchPreBooks()
                            cancelPreBookAction.value = RedeemSuccess(id, it)
                        },
                        onFailure = {
                            cancelPreBookAction.value = FailureWithInput(id, it)
                        }
                )
    }

    /**
     * The result is only whether the fetched list is non-empty. It goes to the live event and is
     * not stored in the view state.
     */
    fun checkAvailablePrebook() = launch {
        if (isPrebookAvailableLiveEvent.value is Loading) {
            return@launch
        }

        isPrebookAvailableLiveEvent.value = Loading

        withContext(ioDispatcher()) { runCatching { getPrebook.coroutine(Unit) } }.fold(
                onSuccess = {
                    isPrebookAvailableLiveEvent.value = Success(it.isNotEmpty())
                },
                onFailure = {
                    it.printStackTrace()
                    withContext(uiDispatcher()) {
                        isPrebookAvailableLiveEvent.value = Failure(it, errorParser.parse(it))
                    }
                }
        )
    }

    /**
     * Triggers a unidirectional event to reload prebooks if there are no cached data available
     * or send navigation events to prebook screens based on the in-memory data which is cached
     */
    fun checkHasPrebook() {
        // Null when no successfully loaded list is held, as in the Idle or Loading state.
        val preBooks = currentState.preBookingList.data

        if (preBooks == null) {
            // Data is not ready, let's load it
            reloadPrebooks()
        } else if (preBooks.isNotEmpty()) {
            newPrebookDestination.value = PreBookDestination.DESTINATION_RIDE_HISTORY
        } else {
            newPrebookDestination.value = PreBookDestination.AVAILABLE
        }
    }

    /**
     * Returns true only while the persisted count is below 3 and the ride service reports more
     * than 3 shows, and each true bumps the count. For example, count 2 with 4 shows stores 3 and
     * returns true, and every later call returns false.
     */
    fun checkIsShowTorvaVexTutorial(): Boolean {
        return if (getTorvaVexTutorialCount() < 3
                && rideRepository.getTorvaVexShowsCount() > 3) {
            setTorvaVexTutorialCount(getTorvaVexTutorialCount() + 1)
            true
        } else {
            false
        }
    }

    fun clearEstimatedPriceInfo() {
        estimatePrice.value = null
    }

    fun clearIsPrebookAvailableInfo() {
        isPrebookAvailableLiveEvent.value = Idle
    }

    fun clearSubmitPrebookData() {
        submitPreBook.value = null
    }

    fun getAppConfig() {
        launch {
            // Only a Success short-circuits, and no Loading marker is set here, so calls made
            // before the first load finishes each fetch again.
            if (currentState.preBookingConfig is Success<PreBookingConfig>) {
                return@launch
            }

            withContext(ioDispatcher()) {
                // Takes only the first config emitted by the channel and ignores later updates.
                val appConfig = appRepository.appConfigData().consumeAsFlow().first()

                withContext(uiDispatcher()) {
                    applyState {
                        copy(
                                preBookingConfig = Success(appConfig.preBookingConfig)
                        )
                    }
                }
            }
        }
    }

    /**
     * availableFrom is an offset in minutes from server-synced now. For example, 30 gives now +
     * 1,800,000 ms. Without a loaded config it falls back to the unsynced device time.
     */
    fun getAvailableFrom(): TimeEpoch {
        return currentState.preBookingConfig.data?.availableFrom?.run {
            val availableFromTime =
                TimeEpoch.now().syncDeviceTimeWithServer().timeMillis + (this * 60 * 1000)
            TimeEpoch(availableFromTime)
        } ?: TimeEpoch.now()
    }

    /**
     * The end of the window is counted from the availableFrom point, not from now. For example, a
     * from of 30 and an until of 120 give now + 150 minutes, which is 9,000,000 ms.
     */
    fun getAvailableUntil(): TimeEpoch {
        return currentState.preBookingConfig.data?.run {
            val availableUntilTime = TimeEpoch.now().syncDeviceTimeWithServer().timeMillis +
                    (availableFrom * 60 * 1000) + (availableUntil * 60 * 1000)

            TimeEpoch(availableUntilTime)
        } ?: TimeEpoch.now()
    }

    /**
     * Steps 24 hours at a time from start while the value is at or before end, so every entry
     * keeps start's time of day. For example, day 1 at 10:00 to day 3 at 09:00 yields day 1 and
     * day 2, because day 3 at 10:00 is past end.
     */
    fun getDays(start: TimeEpoch, end: TimeEpoch): List<Pair<TimeEpoch, Day>> {
        val days = ArrayList<Pair<TimeEpoch, Day>>()
        val daysInMillis = 86400000L
        var currentDay = start.value

        while (currentDay <= end.value) {
            days.add(
                    Pair(TimeEpoch(currentDay), Day(
                            getYearValue(currentDay),
                            getMonthValue(currentDay),
                            getDayValue(currentDay)
                    ))
            )
            currentDay += daysInMillis
        }

        return days
    }

    /**
     * Always builds 0 to 23 first. A minHour above 23 filters the list to empty.
     */
    fun getHours(filterByMinHour: Boolean, minHour: Int): List<Int> {
        val hours = ArrayList<Int>()
        for (i in 0..23) {
            hours.add(i)
        }

        return if (filterByMinHour) {
            hours.filter { it >= minHour }
        } else {
            hours
        }
    }

    /**
     * Builds the 12 multiples of 5 from 0 to 55. For example, a minMinute of 7 keeps 10 through
     * 55.
     */
    fun getMinutes(filterByMinMinute: Boolean, minMinute: Int): List<Int> {
        val minutes = ArrayList<Int>()
        var i = 0
        while (i <= 55) {
            minutes.add(i)
            i += 5
        }

        return if (filterByMinMinute) {
            minutes.filter { it >= minMinute }
        } else {
            minutes
        }
    }

    fun fetchPreBooks() = launch {
        // A null user status also counts as not ready, so the call does nothing.
        if (userDataStore.currentUserStatus?.isPastInit != true) {
            return@launch
        }

        // Drops overlapping calls, such as repeated auth stream emissions, while a fetch is
        // running.
        if (currentState.preBookingList == Loading) {
            return@launch
        }

        // Emitted before the state change so listeners can show progress. On failure no further
        // destination follows, so LOADING remains the last one sent.
        newPrebookDestination.value = PreBookDestination.LOADING

        applyState {
            copy(
                    preBookingList = Loading
            )
        }

        withContext(ioDispatcher()) { runCatching { getPrebook.coroutine(Unit) } }.fold(
                onSuccess = {
                    applyState {
                        copy(
                                preBookingList = Success(it)
                        )
                    }

                    // Notify of prebook list change
                    if (it.isNotEmpty()) {
                        // Same mapping as checkHasPrebook uses for cached data: a non-empty list
                        // goes to ride history, an empty one to the available destination.
                        newPrebookDestination.value = PreBookDestination.DESTINATION_RIDE_HISTORY
                    } else {
                        newPrebookDestination.value = PreBookDestination.AVAILABLE
                    }
                },
                onFailure = {
                    applyState {
                        copy(
                                preBookingList = Failure(it, errorParser.parse(it))
                        )
                    }

                    it.printStackTrace()
                }
        )
    }

    fun fetchPreBooksIfUserReady() {
        fetchPreBooks()
    }

    fun getTorvaVexTutorialCount(): Int {
        return isShownTorvaVexPrebookTutorial
    }

    fun increaseTorvaVexCounter() {
        if (getTorvaVexTutorialCount() < 3) {
            rideRepository.increaseTorvaVexCounter()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Starts collecting auth status only after the base setup in super.onCreate has run.
        observeUserChanges()
    }

    fun setTorvaVexTutorialCount(value: Int) {
        isShownTorvaVexPrebookTutorial = value
    }

    fun onSubmitDateClicked(
        origin: Place,
        destinations: List<Place>,
        serviceKey: String,
        category: Int,
        time: TimeEpoch
    ) = launch {
        val preBookDatePicker = PreBookEstimatePriceData(
                origin,
                destinations,
                time,
                serviceKey,
                category
        )
        // The request data is built before this guard, but a call is dropped while an earlier
        // estimate is still InProgress.
        if (estimatePrice.value is InProgress) {
            return@launch
        }

        estimatePrice.value = InProgress(preBookDatePicker)
        // On success the estimated price is paired with the requested time, so the UI gets back
        // exactly the slot it asked about.
        withContext(ioDispatcher()) { runCatching { bookingRepository.estimatePrice(preBookDatePicker) } }
                .fold(
                        onSuccess = {
                            estimatePrice.value = RedeemSuccess(preBookDatePicker, Pair(it, time))
                        },
                        onFailure = {
                            it.printStackTrace()
                            estimatePrice.value = FailureWithInput(preBookDatePicker, it, errorParser.parse(it))
                        }
                )
    }

    fun preBookCheckingCleared() {
        // Clears only a failed check. Success and Loading values stay in place.
        if (isPrebookAvailableLiveEvent.value is Failure) {
            isPrebookAvailableLiveEvent.value = Idle
        }
    }

    fun prebookAdditionShown() {
        // Consumes the event by setting it to null.
        isPrebookAdded.value = null
    }

    fun reloadPrebooks() {
        fetchPreBooks()
    }

    fun shownPreBookTutorial() {
        isShownPreBookTutorial = true
    }

    fun submitPreBook(submit: SubmitPreBook) = launch {
        // The InProgress guard carries the submitted input, so a second submit during a running
        // one is ignored.
        if (submitPreBook.value is InProgress) {
            return@launch
        }

        submitPreBook.value = InProgress(submit)
        withContext(ioDispatcher()) { runCatching { submitPreBookUseCase.execute(submit) } }.fold(
                onSuccess = {

                    fetchPreBooks()
                    submitPreBook.value = RedeemSuccess(submit, it)
                    isPrebookAdded.value = Unit
                },
                onFailure = {
                    it.printStackTrace()
                    submitPreBook.value = FailureWithInput(submit, it, errorParser.parse(it))
                })
    }

    private fun observeUserChanges() {
        launch {
            // Every emission that is past init asks for a fetch, and the Loading guard in
            // fetchPreBooks drops any that arrive while one is running.
            userDataStore.userAuthStatusStream.collect {
                if (it.isPastInit) {
                    fetchPreBooksIfUserReady()
                }
            }
        }
    }

    enum class PreBookDestination {
        AVAILABLE,
        LOADING,
        DESTINATION_RIDE_HISTORY,
    }

    /**
     * Both resources start as Idle, so each value's data is null until a successful load.
     */
    data class PreBookViewState(
            val preBookingList: Resource<List<PreBook>> = Idle,
            val preBookingConfig: Resource<PreBookingConfig> = Idle,
            val isShownPreBookTutorial: Boolean = false
    )
}
