/*
 * Picks the single blue notification a ride screen shows, out of three sources: ride steps of a
 * shared Line ride from the extra-info stream, a CalleVel notice from the ride's tags and a
 * show-up notice from the show-up store. Every source writes through setBlueNotification, which
 * uses resolveBlueNotification to apply precedence against blueNotificationFlow; that flow is the
 * shared state, and observeBlueNotificationStream copies it into State. A per-second countdown in
 * counterFlow feeds the DriverWaiting timer back through listenToLineTimeFlow. Ride updates also
 * save show-up records, choosing by the previous status held in rideStatusFlow, and set nextState
 * from the checkpoint after the next one.
 */
package taxi.tap30.passenger.feature.ride

import app.di2.BlueNotification
import app.di2.shouldShowRideExtraInfo
import app.queries.ShowUpTimeNotificationsQuery
import app.ride.observers.RideExtraInfoSource
import app.ride.observers.RideSource
import app.showup.ShowUpContent
import app.showup.asShowUpState
import callevel.CalleVelDialogState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Resource.Idle
import resource.Resource
import resource.Resource.Success
import app.ride.feedback.GetShowUpFeedbackUseCase
import showupusecase.UpdateShowUpDismissStateUseCase
import taxi.tap30.passenger.domain.entity.CheckPoint
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.ShowUpTimeNotification
import viewmodel.base.StatefulViewModel
import dispatcher.coroutineDispatcherProvider
import app.time.TimeAssistant

class GallaRoShowUpViewModel(
    val notificationGallaRoDataStore: ShowUpTimeNotificationsQuery,
    val getRideUseCase: RideSource,
    val getRideExtraInfoUseCase: RideExtraInfoSource,
    val calleVelDialogUseCase: CalleVelDialogState,
    val getShowUpFeedbackUseCase: GetShowUpFeedbackUseCase ,
    val updateShowUpDismissStateUseCase: UpdateShowUpDismissStateUseCase,
    val timeAssistant: TimeAssistant,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : StatefulViewModel<GallaRoShowUpViewModel.State>(State(), dispatcherProvider) {
    
    /**
     * Remaining seconds of the DriverWaiting countdown. It is null until startCounter first emits,
     * and then falls by one each second down to 0.
     */
    val counterFlow = MutableStateFlow<Long?>(null)
    /**
     * Status of the last ride seen, read by updateShowUpNotification before it is overwritten. It
     * starts at CANCELED, so the first ride is compared against CANCELED.
     */
    val rideStatusFlow = MutableStateFlow(RideStatus.CANCELED)
    /**
     * Only rides in these statuses can produce a Line step in resolveRideAction.
     */
    val activeRideStatuses = listOf(
        RideStatus.DRIVER_ASSIGNED,
        RideStatus.DRIVER_ARRIVED,
        RideStatus.ON_BOARD
    )
    /**
     * The notification currently chosen. Precedence checks read this flow, not State, so they see
     * each write at once.
     */
    val blueNotificationFlow = MutableStateFlow<BlueNotification?>(null)

    /**
     * Each call below launches its own collector or one-off read on the view model's scope.
     */
    override fun onCreate() {
        super.onCreate()
        observeBlueNotificationStream()
        listenToLineTimeFlow()
        listenToShowUpDataStore()
        listenToRideStatusChanges()
        listenToRideExtraInfoFlow()
        updateForwardWithActiveRide()
        listenToFeedbackUpcoming()
    }

    fun listenToFeedbackUpcoming() {
        launch {
            withContext(context = ioDispatcher()) {
                // The emitted value is destructured, so only its first component is used; a null
                // feedback clears showUpFeedback.
                getShowUpFeedbackUseCase.execute()
                    .map { (feedback) ->
                        feedback?.let { it.asShowUpState() }
                    }
                    .collect { upcomingState ->
                        applyState {
                            copy(showUpFeedback = upcomingState)

                        }
                    }
            }
        }
    }

    fun listenToRideStatusChanges() {
        launch {
            // updateShowUpNotification must run before rideStatusFlow is updated, because it
            // compares the new ride with the previous status.
            getRideUseCase.getRide().collect {
                it?.let {
                    updateShowUpNotification(it)
                    rideStatusFlow.value = it.status
                    updateCalleVel(it)
                }
            }
        }
    }

    fun listenToShowUpDataStore() {
        launch {
            notificationGallaRoDataStore.flow().collect {
                // Only the first record counts. An empty list or a record that is not new issues a
                // ShowUp clear, which removes only a ShowUp notification.
                if (it.firstOrNull()?.isNew == true) {
                    setBlueNotification(
                        BlueNotification(
                            type = RideStep.ShowUp,
                            title = it.first().text.orEmpty(),
                            infoIcon = false,
                        ),
                        NotificationType.ShowUp,
                    )
                } else {
                    setBlueNotification(
                        null,
                        NotificationType.ShowUp,
                    )
                }
            }
        }
    }

    fun observeBlueNotificationStream() {
        launch {
            blueNotificationFlow.collect {
                applyState {
                    // As a StateFlow emits its current value to new collectors, State moves from
                    // Idle to Success(null) as soon as this starts.
                    copy(blueNotification = Success(it))
                }
            }
        }
    }

    fun listenToLineTimeFlow() {
        launch {
            withContext(context = ioDispatcher()) {
                // Each tick re-applies the current Line step with the new timer, read from the flow
                // that holds it (the state follows it later). setLineNotification keeps the timer
                // only for DriverWaiting.
                counterFlow.collect {
                    val step = blueNotificationFlow.value?.type
                    if (step?.isLine() == true) {
                        setLineNotification(
                            step,
                            it,
                        )
                    }
                }
            }
        }
    }

    fun listenToRideExtraInfoFlow() {
        launch {
            withContext(context = ioDispatcher()) {
                // Any failure in the extra-info stream is swallowed here and ends the collection.
                // The rest of the view model keeps running. A change of the ride (the driver
                // arriving) takes the extra info again, as the server's stays the same then.
                runCatching {
                    getRideExtraInfoUseCase.getRideExtraInfo()
                        .combine(getRideUseCase.getRide()) { info, _ -> info }
                        .collect {
                            handleRideExtraInfo(it)
                        }
                }
            }
        }
    }

    fun handleRideExtraInfo(it: RideExtraInfo) {
        // The ride is read again here rather than taken from the combined stream.
        val currentRide = getRideUseCase.getRide().value
        if (currentRide == null) {
            setLineNotification(null)
            return
        }
        val rideStep =
            when (it.shouldShowRideExtraInfo(currentRide)) {
                true -> resolveRideAction(it, currentRide)
                // When extra info is not to be shown, the current type is kept, so the check below
                // finds no change and nothing is written, even while a CalleVel or ShowUp notice
                // is showing.
                false -> blueNotificationFlow.value?.type
            }
        // The countdown starts only on entering DriverWaiting, so repeated extra-info emissions
        // while waiting do not start another one.
        if (rideStep == RideStep.DriverWaiting && blueNotificationFlow.value?.type != RideStep.DriverWaiting) {
            startCounter(currentRide.computeTimerValue())
        }
        if (blueNotificationFlow.value?.type != rideStep) {
            // Uses the latest tick; a countdown started just above emits in its own coroutine, so
            // its first value reaches the notification through listenToLineTimeFlow.
            setLineNotification(rideStep, counterFlow.value)
        }
        // Looks one checkpoint past the next: with nextCheckpointStep 2 it takes the checkpoint
        // with step 3, and with null it takes step 1.
        val rideAction =
            it.checkpoints.findCheckPointAction(
                it.nextCheckpointStep ?: 0,
                currentRide.id,
            )
        // Skips writing State when the upcoming step has not changed.
        if (currentState.nextState != rideAction) {
            setNextState(rideAction)
        }
    }

    fun Ride.computeTimerValue(): Long? {
        // A fresh timer is computed only for an arrived Line ride with a pickup deadline while no
        // timer is shown; otherwise the shown timer, possibly null, is returned.
        if (status == RideStatus.DRIVER_ARRIVED &&
            serviceKey == ServiceCategoryType.LINE.name &&
            pickUpEndTime != null &&
            currentState.blueNotification.data?.timer == null
        ) {
            // Milliseconds left are divided by 1000, truncating toward zero, then floored at 0:
            // 90500 ms left gives 90, and 1500 ms past gives -1, then 0.
            return (
                (pickUpEndTime!! - timeAssistant.nowMillis).div(
                    other = 1000,
                )
            ).coerceAtLeast(
                0,
            )
        }
        return currentState.blueNotification.data?.timer
    }

    fun List<CheckPoint>.findCheckPointAction(
        checkpointStep: Int,
        rideId: RideId,
    ): RideStep? {
        val checkPoint = firstOrNull { checkpoint -> checkpoint.step == (checkpointStep + 1) } ?: return null
        // Maps checkpoint goal and ownership to a step: a checkpoint of this ride targets the
        // user's origin or destination, and one of another ride targets the other passenger's. Any
        // other goal gives null.
        return when {
            checkPoint.goal == CheckPointGoal.PICKUP && checkPoint.rideId == rideId -> RideStep.DriverToUserOrigin
            checkPoint.goal == CheckPointGoal.DROP && checkPoint.rideId == rideId -> RideStep.DriverToUserDestination
            checkPoint.goal == CheckPointGoal.PICKUP && checkPoint.rideId != rideId -> RideStep.DriverToPassengerOrigin
            checkPoint.goal == CheckPointGoal.DROP && checkPoint.rideId != rideId -> RideStep.DriverToPassengerDestination
            else -> null
        }
    }

    fun resolveRideAction(
        rideExtraInfo: RideExtraInfo,
        ride: Ride,
    ): RideStep? {
        // Unlike findCheckPointAction, this matches the next checkpoint itself, and gives null
        // when no checkpoint has that step.
        if (activeRideStatuses.contains(ride.status).not()) return null
        val checkPoint =
            rideExtraInfo.checkpoints.firstOrNull { checkpoint ->
                checkpoint.step == rideExtraInfo.nextCheckpointStep
            } ?: return null
        val isCurrentRide = ride.id == checkPoint.rideId
        return when {
            // Once the driver has arrived for this ride, DriverWaiting wins whatever the
            // checkpoint's goal.
            isCurrentRide && ride.status == RideStatus.DRIVER_ARRIVED -> RideStep.DriverWaiting
            checkPoint.goal == CheckPointGoal.PICKUP ->
                if (isCurrentRide) {
                    RideStep.DriverToUserOrigin
                } else {
                    RideStep.DriverToPassengerOrigin
                }
            checkPoint.goal == CheckPointGoal.DROP ->
                if (isCurrentRide) {
                    RideStep.DriverToUserDestination
                } else {
                    RideStep.DriverToPassengerDestination
                }
            else -> null
        }
    }

    fun showUpDismissed(){
        // Only forwards the dismissal to the use case; the shown notification is changed only when
        // the show-up store emits.
        updateShowUpDismissStateUseCase()
    }

    fun updateShowUpNotification(it: Ride) {
        // While the previous status was DRIVER_ARRIVED, a record is saved once the ride leaves
        // that status or has no arrivedAt.
        if (rideStatusFlow.value == RideStatus.DRIVER_ARRIVED) {
            if (it.status != RideStatus.DRIVER_ARRIVED || it.arrivedAt == null) {
                notificationGallaRoDataStore.save(
                    listOf(
                        ShowUpTimeNotification(),
                    ),
                )
            }
        } else {
            // From any other previous status, every update that is not DRIVER_ASSIGNED saves a
            // list with one default ShowUpTimeNotification, including repeats of the same status.
            if (it.status != RideStatus.DRIVER_ASSIGNED) {
                notificationGallaRoDataStore.save(
                    listOf(
                        ShowUpTimeNotification(),
                    ),
                )
            }
        }
    }

    // Keeps the current notification when the new one may not replace it,
    // or when a clear request targets a notification of another type.
    fun resolveBlueNotification(
        blueNotification: BlueNotification?,
        type: NotificationType,
    ): BlueNotification? {
        // Precedence is Line over CalleVel over ShowUp. With nothing shown, any request
        // applies as given, including null.
        val current = blueNotificationFlow.value ?: return blueNotification
        // A clear request, null, removes the current notification only when it belongs to the
        // requesting type; a CalleVel clear while a Line step shows leaves the Line step.
        return when (blueNotification != null) {
            false ->
                when (type.isTypeConsistent(current.type)) {
                    true -> blueNotification
                    false -> blueNotificationFlow.value
                }
            // A non-null request keeps the current one when it has higher precedence. Line always
            // replaces. CalleVel is kept back only by a Line. ShowUp is kept back by a Line
            // or a CalleVel.
            true ->
                when (
                    type != NotificationType.Line &&
                        (type != NotificationType.CalleVel || current.type.isLine()) &&
                        (
                            type != NotificationType.ShowUp ||
                                current.type.isLine() ||
                                current.type == RideStep.CalleVel
                        )
                ) {
                    true -> blueNotificationFlow.value
                    false -> blueNotification
                }
        }
    }

    /**
     * A null or negative value starts nothing. For 3 it emits 3 at once, then 2, 1 and 0 one
     * second apart.
     */
    fun startCounter(l: Long?) {
        l?.takeIf { it >= 0 }?.let {
            launch {
                counterFlow.emit(it)
                for (i in (it - 1) downTo 0) {
                    delay(1000)
                    counterFlow.emit(i)
                }
            }
        }
    }

    /**
     * Runs on each ride update, so losing the tag or leaving DRIVER_ASSIGNED withdraws the notice.
     */
    fun updateCalleVel(it: Ride) {
        val text = it.statusInfo?.text
        // All conditions must hold, including a non-null description, even though only the text is
        // displayed. Otherwise a CalleVel notification is withdrawn.
        if (calleVelDialogUseCase.isCalleVelEnable() &&
            it.status == RideStatus.DRIVER_ASSIGNED &&
            it.tags?.contains(RideTag.CalleVel) == true &&
            it.statusInfo?.description != null &&
            text != null
        ) {
            setBlueNotification(
                BlueNotification(
                    RideStep.CalleVel,
                    title = text,
                    infoIcon = true,
                ),
                NotificationType.CalleVel,
            )
        } else {
            setBlueNotification(null, NotificationType.CalleVel)
        }
    }

    fun updateForwardWithActiveRide() {
        launch {
            // Reads the ride once when the view model is created, so a ride that is already active
            // gets its CalleVel notice without waiting for an update.
            val ride = getRideUseCase.getRide().value
            ride?.let {
                updateCalleVel(it)
            }
        }
    }

    fun setLineNotification(
        step: RideStep?,
        timerValue: Long? = null,
    ) {
        // A null step issues a Line clear, which removes only a notification whose type is a line
        // step.
        when (step != null) {
            true ->
                setBlueNotification(
                    BlueNotification(
                        type = step,
                        infoIcon = false,
                        timer =
                            when (step == RideStep.DriverWaiting) {
                                true -> timerValue
                                false -> null
                            },
                    ),
                    NotificationType.Line,
                )
            false -> setBlueNotification(null, NotificationType.Line)
        }
    }

    fun setBlueNotification(
        notification: BlueNotification?,
        type: NotificationType,
    ) {
        // Every write to the shown notification passes through the precedence rules.
        blueNotificationFlow.value = resolveBlueNotification(notification, type)
    }

    fun setNextState(nextState: RideStep?) {
        applyState {
            copy(nextState = nextState)
        }
    }

    /**
     * blueNotification stays Idle only until the notification collector starts; nextState is the
     * step after the upcoming one, and showUpFeedback is the mapped feedback content.
     */
    data class State(
        val blueNotification: Resource<BlueNotification?> = Idle,
        val nextState: RideStep? = null,
        val showUpFeedback: ShowUpContent? = null,
    )

    enum class NotificationType {
        CalleVel,
        ShowUp,
        Line,
        ;

        /**
         * Tells whether a shown step belongs to this type: Line matches any line step, and
         * CalleVel and ShowUp each match only their own step. Null matches nothing.
         */
        fun isTypeConsistent(rideStep: RideStep?): Boolean =
            (this == Line && rideStep?.isLine() == true) ||
                (this == CalleVel && rideStep == RideStep.CalleVel) ||
                (this == NotificationType.ShowUp && rideStep == RideStep.ShowUp)
    }
}
