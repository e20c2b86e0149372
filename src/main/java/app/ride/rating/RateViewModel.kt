/*
 * Runs the screen for rating a finished ride: it follows the active rating from the rating store,
 * loads that ride's questions, decides whether tipping is offered and submits the rating. onCreate
 * starts both the tip pipeline and the collection of ratingFlow, and each emission there sets the
 * driver and the ride id, then checks the favorite candidate and fetches questions. Submission
 * either goes straight to submitRate or first stores the form in rideRateData and asks the UI for
 * a price answer, which the one-argument submitRateRequested then sends. Results go out through
 * the LiveData and single events.
 */
package app.ride.rating

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ThrowableErrorParser
import app.common.SingleLiveEvent
import app.datastore.TippingStore
import app.di2.FeedbackItem
import app.di2.RatingQuestion2
import app.mapper.NotificationIds.endRideNotificationId
import app.pricing2.NpsRateLogger
import app.pricing2.RateRideUseCase
import app.pricing2.RatingQuestionsUseCase
import app.rating2.RatingStore
import app.remote.AppConfigService
import app.remote.RideStorage
import app.ride.observers.RideSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import preferences.intPref
import ride.RideRatingGate
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingQuestionType
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.RatingReasonQuestion
import taxi.tap30.passenger.domain.entity.RatingReasonQuestionType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.feature.ride.rate.RateRideData
import analytics.AnalyticsTracker
import viewmodel.base.StatefulViewModel

class RateViewModel(
    private val rideId: RideId,
    private val configRepository: AppConfigService,
    private val submitRateUseCase: RateRideUseCase,
    private val rideRepository: RideSource,
    private val errorParser: ThrowableErrorParser,
    private val rideRatingGate: RideRatingGate,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
    private val favoriteRepository: RideStorage,
    private val ratingQuestionsUseCase: RatingQuestionsUseCase,
    private val ratingRepository: RatingStore,
    private val tippingRepository: TippingStore,
    private val notificationManager: NotificationHelper,
    private val rateRideUseCase: NpsRateLogger,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<RateViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Persisted through intPref, so the count survives the view model and keeps rising on every
     * canShowTipTooltip call.
     */
    private var tipTooltipShownCounter: Int by intPref("tip_tooltip_counter", 0)

    private val tipStateMutable = MutableLiveData<Boolean>(false)
    val tipState: LiveData<Boolean> = tipStateMutable

    // region driver details
    private val driverMutable = MutableLiveData<Driver>()
    val driverDetails: LiveData<Driver> = driverMutable
    // endregion

    private val afterRateNavigationEvent = SingleLiveEvent<Resource<AfterRateEvent>>()

    internal val afterRateNavigationLiveEvent: SingleLiveEvent<Resource<AfterRateEvent>>
        get() = afterRateNavigationEvent

    private val ratingQuestionsSingleEvent = MutableLiveData<Resource<List<RatingQuestion2>>>()

    internal val ratingQuestionsSingleLiveEvent: MutableLiveData<Resource<List<RatingQuestion2>>>
        get() = ratingQuestionsSingleEvent

    private val extraParamsNeededEvent = SingleLiveEvent<RatingReasonQuestion>()

    internal val extraParamsNeeded: LiveData<RatingReasonQuestion>
        get() = extraParamsNeededEvent

    private val rateRideCompletedEvent: SingleLiveEvent<Resource<Unit>> = SingleLiveEvent()

    val rateRideCompletedSingleEvent: LiveData<Resource<Unit>>
        get() = rateRideCompletedEvent

    private val rideIdFlow = MutableStateFlow<RideId?>(null)
    private val rateFlow = MutableStateFlow<Int?>(null)
    private var rideRateData: RateRideData? = null

    /**
     * Increments before comparing, so the first three calls return true and every later call
     * returns false.
     */
    fun canShowTipTooltip(): Boolean {
        tipTooltipShownCounter += 1
        return tipTooltipShownCounter <= 3
    }

    internal fun getRatingQuestions() {
        // Without a ride id nothing is emitted; the id arrives through onRideIdChanged or
        // setRideId.
        val currentRideId = rideIdFlow.value ?: return

        launch {
            ratingQuestionsSingleEvent.value = Loading

            // Any exception from the use case ends as Failure; on success the icons start
            // preloading before Success is published.
            runCatching {
                withContext(ioDispatcher()) {
                    ratingQuestionsUseCase.execute(currentRideId)
                }
            }.onSuccess {
                buildRatingQuestions(it).apply {
                    preloadIcons(this)
                    ratingQuestionsSingleEvent.value = Success(this)
                }
            }.onFailure {
                it.printStackTrace()
                ratingQuestionsSingleEvent.value = Failure(it)
            }
        }
    }

    fun checkFavoriteCandidate() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    // A null ride does nothing; an empty destinations list makes first() throw,
                    // which runCatching swallows.
                    rideRepository.ride.value?.let {
                        favoriteRepository.isFavoriteCandidate(it.destinations.first().location)
                    }
                }
            }
        }
    }

    // region Tip
    private fun initTip() {
        // flatMapLatest follows the tipping info of the newest ride id, combine emits only once
        // both it and a non-null rate exist, and the 100 ms debounce collapses quick rate changes
        // into one check.
        launch {
            rideIdFlow.filterNotNull()
                .flatMapLatest { tippingRepository.observeTippingInfo(it) }
                .combine(rateFlow.filterNotNull()) { tippingInfo, nps ->
                    tippingInfo to nps
                }
                .debounce(100)
                .collectLatest { (tippingInfo, nps) ->
                    if (tippingInfo.tip.status == TipStatus.UNTIPPED || tippingInfo.tip.status == TipStatus.PENDING) {
                        // With minimumNps 4, a rate of 5 gives true and a rate of 3 gives false;
                        // no cached config gives false.
                        configRepository.cachedAppConfig?.tipConfig.let {
                            if (it != null) {
                                tipStateMutable.value = it.enabled &&
                                    it.minimumNps <= nps
                            } else {
                                tipStateMutable.value = false
                            }
                        }
                    }
                }
        }
    }
    // endregion

    fun preloadIcons(list: List<RatingQuestion2>) {
        // Only badge questions carry icons; Glide loads them into its cache ahead of display.
        list.forEach { question ->
            if (question is RatingQuestion2.BadgeQuestion) {
                question.answers.forEach { badgeItem ->
                    com.bumptech.glide.Glide
                        .with(this.context)
                        .load(badgeItem.icon)
                        .preload()
                }
            }
        }
    }

    /**
     * Reason keys with no matching reason are dropped, and for duplicate keys the first reason
     * wins. Each question is repeated once per value in from..to inclusive, so from 1 to 3 yields
     * three entries with index 1, 2 and 3 sharing the same feedback list.
     */
    fun buildRatingQuestions(
        pair: Pair<List<RatingQuestion>, List<RatingReason>>
    ): List<RatingQuestion2> {
        val questions = pair.first
        val reasons = pair.second

        val ratingQuestions = mutableListOf<RatingQuestion2>()
        questions.forEach { question ->
            val feedbacks = question.reasonKeys.mapNotNull { key ->
                reasons.firstOrNull { it.key == key }
            }.map {
                if (question.type == RatingQuestionType.BADGE) {
                    // A matched reason without a badge makes !! throw, which getRatingQuestions
                    // reports as Failure.
                    FeedbackItem.BadgeItem(it.badge!!.text, it.key, it.badge!!.icon.thumbnailUrl)
                } else {
                    // Only the first param of a reason is kept.
                    FeedbackItem.TextItem(it.text, it.key, it.params?.firstOrNull())
                }
            }

            // When from is greater than to the range is empty and the question adds nothing.
            for (index in question.from..question.to) {
                ratingQuestions.add(
                    if (question.type == RatingQuestionType.BADGE) {
                        // The casts hold because feedbacks were built under the same type test.
                        RatingQuestion2.BadgeQuestion(
                            feedbacks.map { it as FeedbackItem.BadgeItem },
                            question.title,
                            index,
                            question.minimumRequiredReasons,
                            question.maximumRequiredReasons,
                            question.showCommentBox
                        )
                    } else {
                        RatingQuestion2.TextQuestion(
                            feedbacks.map { it as FeedbackItem.TextItem },
                            question.title,
                            index,
                            question.minimumRequiredReasons,
                            question.maximumRequiredReasons,
                            question.showCommentBox
                        )
                    }
                )
            }
        }

        return ratingQuestions
    }

    private fun onRideIdChanged(rideId: RideId) {
        // The id must be set first, since getRatingQuestions reads it from rideIdFlow.
        setRideId(rideId)
        checkFavoriteCandidate()
        getRatingQuestions()
    }

    fun submitRate(
        rate: Int,
        reasonKeys: List<String>,
        comment: String,
        wantsToTip: Boolean,
        extraParams: List<RateReasonQuestionAnswer> = emptyList()
    ) {
        // The ride the page shows: the activity's ratings share this view model, made for the first of them.
        val currentRideId = rideIdFlow.value ?: return
        // Both events go to Loading first; on failure both receive the same parsed error.
        launch {
            afterRateNavigationEvent.value = Loading
            rateRideCompletedEvent.value = Loading

            runCatching {
                withContext(ioDispatcher()) {
                    submitRateUseCase.execute(rate, reasonKeys, comment, wantsToTip, currentRideId.id, extraParams)
                    // Runs after the submission returns without throwing, in the same IO block, so
                    // a failed submit keeps the active rating.
                    ratingRepository.updateActiveRating(null)
                }
            }.onFailure {
                rateRideCompletedEvent.value = Failure(it, errorParser.parse(it))
                afterRateNavigationEvent.value = Failure(it, errorParser.parse(it))
                it.printStackTrace()
            }.onSuccess {
                // After a successful submit, wantsToTip leads to ShowRateSuccess; otherwise the
                // gate chooses ShowTipping or Dismiss.
                rateRideUseCase.execute(currentRideId.id, rate)
                notificationManager.cancel(endRideNotificationId)
                rateRideCompletedEvent.value = Success(Unit)
                if (wantsToTip) {
                    afterRateNavigationEvent.value = Success(AfterRateEvent.ShowRateSuccess)
                } else {
                    analyticsTracker.onRideRateSuccessful()
                    runCatching {
                        withContext(ioDispatcher()) {
                            rideRatingGate.execute(rate)
                        }
                    }.onSuccess { showTip ->
                        if (showTip) afterRateNavigationEvent.value = Success(AfterRateEvent.ShowTipping)
                        else afterRateNavigationEvent.value = Success(AfterRateEvent.Dismiss)
                    }.onFailure {
                        // A failing gate still falls back to Dismiss, so the navigation event
                        // always ends in a Success.
                        afterRateNavigationEvent.value = Success(AfterRateEvent.Dismiss)
                        it.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Started before ratingFlow is collected, so it is already waiting when the first ride id
        // and rate arrive.
        initTip()

        launch {
            // Every emission replaces the driver and reruns onRideIdChanged for its ride.
            ratingRepository.ratingFlow().collect {
                driverMutable.value = it.driver
                onRideIdChanged(it.rideId)
            }
        }
    }

    fun setRideId(rideId: RideId) {
        rideIdFlow.value = rideId
    }

    fun rateIsUpdated(rate: Int) {
        rateFlow.value = rate
    }

    fun submitRateRequested(extraParam: String) {
        runCatching {
            // Without an earlier call that stored rideRateData, !! throws and the navigation event
            // gets a Failure.
            rideRateData!!.also {
                submitRate(
                    it.rate,
                    it.selectedReasons.map { it.key },
                    it.comment,
                    it.wantsToTip,
                    listOf(RateReasonQuestionAnswer(it.extraParamKey, extraParam))
                )
            }
        }.onFailure {
            afterRateNavigationEvent.value = Failure(it, errorParser.parse(it))
        }
    }

    fun submitRateRequested(
        rate: Int,
        selectedReasons: List<FeedbackItem>,
        comment: String,
        wantsToTip: Boolean
    ) {
        // Picks the first selected text reason whose param is a Price question.
        val paramQuestion = selectedReasons.filterIsInstance<FeedbackItem.TextItem>().filter {
            it.param != null
        }.mapNotNull {
            it.param
        }.filter {
            it.type == RatingReasonQuestionType.Price
        }.firstOrNull()

        // The form is stashed and the question posted so the UI can collect the value before
        // anything is submitted.
        if (paramQuestion != null) {
            rideRateData = RateRideData(rate, selectedReasons, comment, wantsToTip, paramQuestion.key)
            extraParamsNeededEvent.postValue(paramQuestion)
        } else {
            submitRate(rate, selectedReasons.map { it.key }, comment, wantsToTip)
        }
    }

    data class State(
        val driver: Resource<Driver> = Idle
    )

    /**
     * Outcomes sent through afterRateNavigationEvent once a submission succeeds.
     */
    sealed class AfterRateEvent {
        object ShowTipping : AfterRateEvent()
        object Dismiss : AfterRateEvent()
        object ShowRateSuccess : AfterRateEvent()
    }
}
