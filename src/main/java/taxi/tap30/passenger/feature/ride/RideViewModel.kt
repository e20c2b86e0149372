/*
 * A view model for the active-ride screen that combines a ride stream, the map config, an
 * unread-FAQ flag, a map label and a line finalization time into one immutable state model, and
 * exposes one-shot events for the anonymous call and the driver picture. onCreate starts the
 * collectors, and every ride value is sent through applyRide. applyRide updates safety counts,
 * vibration and the driver picture, writes the ride into state, and then derives the pickup timer,
 * the marker URL, the CalleVel dialog state and the line price state from it. The order inside
 * applyRide matters because several helpers read currentState rather than their argument. The
 * shown... methods record in the stores that a dialog was displayed, which the matching canShow
 * checks then consult.
 */
package taxi.tap30.passenger.feature.ride

import androidx.lifecycle.LiveData
import app.pricing2.LinePriceTimer
import app.pricing2.LinePriceDialogStore
import app.pricing2.TorvaVexConfigResolver
import app.pricing2.RideVibrator
import app.pricing2.SafetyPreferences
import app.pricing2.DeafDriverNotifier
import app.remote.AppConfigService
import app.remote.RideService
import app.ride.observers.RideSource
import app.datastore.HintsStore
import app.safety.SafetyDataStore
import app.common.SingleLiveEvent
import app.user.ProfileProvider
import notification.NotificationDataStore
import callevel.CalleVelDialogState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Resource.Idle
import resource.Resource
import resource.Resource.Success
import ride.AnonymousCallTutorialGate
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import label.LabelContent
import maplabel.LabelManager
import viewmodel.base.StatefulViewModel

/**
 * State starts from RideViewModelStateModel defaults and changes only through applyState copies,
 * so each update replaces the fields it names and keeps the rest.
 */
class RideViewModel(
    private val rideRepository: RideService,
    private val appRepository: AppConfigService,
    private val getRideUseCase: RideSource,
    private val notificationDataStore: NotificationDataStore,
    private val getRideConfig: TorvaVexConfigResolver,
    private val hintsDataStore: HintsStore,
    private val getRideSafetyTutorial: SafetyPreferences,
    private val vibrateForRide: RideVibrator,
    private val shouldShowAnonymousDialog: AnonymousCallTutorialGate,
    private val loadSavedUser: ProfileProvider,
    private val updateRideDriverDeafness: DeafDriverNotifier,
    private val safetyDataStore: SafetyDataStore,
    private val calleVelDialogUseCase: CalleVelDialogState,
    private val labelManager: LabelManager,
    private val linePriceInfoUseCase: LinePriceDialogStore,
    private val lineFinalizationTimer: LinePriceTimer,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<RideViewModel.RideViewModelStateModel>(
    initialState = RideViewModelStateModel(),
    dispatcherProvider = coroutineDispatcherProvider,
) {
    /**
     * NoLine holds until a LINE ride arrives; updateLinePriceState never writes NoLine back, so a
     * later non-LINE ride keeps the previous value.
     */
    enum class LinePriceState { NoLine, Uncertain, Finalized }

    /**
     * Private mutable events are exposed below only as read-only LiveData, so only this class can
     * fire them.
     */
    private val anonymousCallPhone = SingleLiveEvent<String>()
    val anonymousCallDialog: LiveData<String> = anonymousCallPhone
    private val anonymousCallTrigger = SingleLiveEvent<Unit>()
    val anonymousCallAction: LiveData<Unit> = anonymousCallTrigger
    /**
     * Both the gate and the saved profile are read before branching; the dialog path sends the
     * profile's phone number, the other path fires the call action with no payload.
     */
    fun anonymousCallClicked() {
        val shouldShowDialog = shouldShowAnonymousDialog.execute()
        val profile: Profile = loadSavedUser.get()
        if (shouldShowDialog) {
            anonymousCallPhone.value = profile.phoneNumber!!
        } else {
            anonymousCallTrigger.value = Unit
        }
    }

    /**
     * Starts at Idle; startRideSafetyTracking sets Success with the driver picture URL, and a
     * failed fetch leaves the previous value in place.
     */
    val driverImageProfile = SingleLiveEvent<Resource<String>>().apply { value = Idle }

    /**
     * Fields stay at Idle, false or their "no" enum value until a collector or applyRide writes
     * them.
     */
    data class RideViewModelStateModel(
        val activeRide: Resource<Ride> = Idle,
        val isHearingImpaired: Boolean = false,
        val mapConfig: Resource<MapConfig> = Idle,
        val hasFaqNotification: Resource<Boolean> = Idle,
        val driverMarkerUrl: Resource<String?> = Idle,
        val rideSafetyTutorial: Resource<SafetyPreferences.SafetyLevel> = Idle,
        val rideExtraInfo: Resource<RideExtraInfo> = Idle,
        val pickUpTimer: Resource<TimeEpoch> = Idle,
        val statusInfo: Resource<StatusInfo> = Idle,
        val canCancelRide: Boolean = false,
        val isCalleVelEnable: Boolean = false,
        val calleVelDialogState: DriverArrivalState = DriverArrivalState.NoCalleVel,
        val mapLabel: Resource<LabelContent?> = Idle,
        val shouldShowCalleVelInformationBanner: Boolean = false,
        val linePriceState: LinePriceState = LinePriceState.NoLine,
        val lineFinalizationTime: Resource<String?> = Idle,
    )

    /**
     * Reads the ride source directly on every access, not activeRide from state, so it can hold a
     * ride that applyRide has not yet processed.
     */
    val currentRideStatus: Ride?
        get() = getRideUseCase.getRide().value

    fun canShowCalleVelDriverIsComingDialog() = calleVelDialogUseCase.canShowDriverIsComingDialog()

    fun canShowCalleVelDriverIsGettingOffDialog() = calleVelDialogUseCase.canShowDriverIsGettingOffDialog()

    /**
     * Errors from the resolver or from writing state are swallowed by runCatching, leaving
     * driverMarkerUrl at its previous value.
     */
    fun loadTorvaVexConfig(ride: Ride) {
        runCatching {
            val rideConfig: TorvaVexServiceConfig = getRideConfig.get(ride)
            applyState {
                copy(driverMarkerUrl = Success(data = rideConfig.mapCarIconUrl))
            }
        }
    }

    /**
     * Collects on the IO dispatcher for the lifetime of the scope; each emitted config replaces
     * mapConfig wholesale.
     */
    fun listenToMapChanges() {
        launch {
            withContext(ioDispatcher()) {
                appRepository.mapConfigFlow
                    .collect { config ->
                        applyState {
                            copy(mapConfig = Success(data = config))
                        }
                    }
            }
        }
    }

    /**
     * distinctUntilChanged drops repeats, so an input of true, true, false writes state twice, not
     * three times.
     */
    fun listenToUnReadMessageCounts() {
        launch {
            withContext(ioDispatcher()) {
                notificationDataStore.hasUnReadFaqMessages()
                    .distinctUntilChanged()
                    .collect { hasFaqNotification ->
                        applyState {
                            copy(hasFaqNotification = Success(data = hasFaqNotification))
                        }
                    }
            }
        }
    }

    /**
     * Runs for every applyRide through updateWithRide, so each ride update fetches the picture
     * again; postValue is used because the result arrives on the IO dispatcher.
     */
    fun startRideSafetyTracking(rideStatus: Ride): Job {
        return launch {
            withContext(ioDispatcher()) {
                runCatching { rideRepository.getDriverProfilePicture(rideStatus.id.id) }
                    .onSuccess { coverImageUrl ->
                        driverImageProfile.postValue(Success(coverImageUrl))
                    }
            }
        }
    }

    /**
     * Refreshes hints without waiting or reporting; any failure is discarded by runCatching.
     */
    fun observeHints() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    hintsDataStore.getAndUpdateHints()
                }
            }
        }
    }

    fun isRideValid(ride: Ride): Boolean {
        return true
    }

    /**
     * The ride already held by the source is applied synchronously first, so state has a ride
     * before the collectors below deliver anything.
     */
    fun observeRideStatus() {
        val ride = getRideUseCase.getRide().value

        ride?.run {
            applyRide(this)
        }

        // Every label, including null, is wrapped in Success, so a null label is distinct from the
        // Idle set by updateMapLabel.
        launch {
            labelManager.getMapLabelFlow()
                .collect { labelContent ->

                    applyState {
                        copy(mapLabel = Success(labelContent))
                    }

                }
        }


        // Like the label, a null finalization time becomes Success(null), not Idle.
        launch {
            lineFinalizationTimer.finalizationTimeFlow.collect {
                applyState {
                    copy(lineFinalizationTime = Success(it))
                }
            }
        }

        // The flow is collected on IO, but each ride is handled on the UI dispatcher, because the
        // timer, the label manager and applyRide write state and use this view model as their
        // scope.
        launch {
            withContext(ioDispatcher()) {
                getRideUseCase.getRide()
                    .filterNotNull()
                    .filter { isRideValid(it) }
                    .collect { ride ->
                        withContext(uiDispatcher()) {
                            // The line price countdown and the map label follow each ride update.
                            lineFinalizationTimer.setFinalizationTimer(this@RideViewModel, ride)
                            // showUpConfig is null when no app config has been cached, and it is
                            // passed on as null.
                            labelManager.loadLabel(
                                scope = this@RideViewModel,
                                ride = ride,
                                showUpConfig = appRepository.cachedAppConfig?.showUpTimeConfig
                            )
                            applyRide(ride)
                        }
                    }
            }
        }
    }

    /**
     * The flag is read once per call; onCreate runs this before observeRideStatus, so the first
     * updateCalleVelDialogs already sees it.
     */
    fun updateCalleVelEnable() {
        applyState {
            copy(isCalleVelEnable = calleVelDialogUseCase.isCalleVelEnable())
        }
    }

    /**
     * Reads the ride from state, so within applyRide it only works after activeRide is written;
     * with no active ride nothing is recorded.
     */
    fun updateUncertainPriceLine() {
        val currentRide = currentState.activeRide.data
        currentRide?.let { ride ->
            linePriceInfoUseCase.setUncertainPriceLine(ride.id)
        }
    }

    /**
     * CalleVel enablement is set before ride observation starts; the safety status is read last
     * and only here.
     */
    override fun onCreate() {
        super.onCreate()
        updateCalleVelEnable()
        observeRideStatus()
        listenToMapChanges()
        listenToUnReadMessageCounts()
        observeHints()
        updateSafetyStatus()
    }

    /**
     * Works only from currentState, so it reflects the ride that applyRide last wrote. For
     * example, an enabled feature, DRIVER_ASSIGNED, the CalleVel tag and a null description give
     * ComingForYou if the coming dialog is still allowed, and NoCalleVel if it is not.
     */
    fun updateCalleVelDialogs() {
        // All three must hold: feature enabled, status DRIVER_ASSIGNED, and tags containing
        // CalleVel; null tags give false.
        val isCalleVel =
            currentState.isCalleVelEnable && currentState.activeRide.data?.status == RideStatus.DRIVER_ASSIGNED && currentState.activeRide.data?.tags?.contains(
                RideTag.CalleVel
            ) == true
        // Arrival resets the dialog flags in the use case even though the dialog state below then
        // becomes NoCalleVel.
        if (currentState.activeRide.data?.status == RideStatus.DRIVER_ARRIVED) {
            calleVelDialogUseCase.setDefaultDialogShowing()
        }
        if (isCalleVel) {
            // A present status description selects the getting-off dialog, an absent one the
            // coming dialog; if the matching dialog may not be shown, the state falls back to
            // NoCalleVel.
            if (currentState.statusInfo.data?.description != null && canShowCalleVelDriverIsGettingOffDialog()) {
                applyState {
                    copy(calleVelDialogState = DriverArrivalState.GettingOff)
                }
            } else if (currentState.statusInfo.data?.description == null && canShowCalleVelDriverIsComingDialog()) {
                applyState {
                    copy(calleVelDialogState = DriverArrivalState.ComingForYou)
                }
            } else {
                applyState {
                    copy(calleVelDialogState = DriverArrivalState.NoCalleVel)
                }
            }
        } else {
            applyState {
                copy(calleVelDialogState = DriverArrivalState.NoCalleVel)
            }
        }
    }

    /**
     * Non-LINE rides leave linePriceState untouched. Example: a LINE ride with unCertainPrice set
     * becomes Uncertain and its id is recorded; a later update with unCertainPrice null becomes
     * Finalized, which shouldShowLinePriceFinalizationDialog requires.
     */
    fun updateLinePriceState(rideData: Ride) {
        if (rideData.serviceKey == ServiceCategoryType.LINE.name) {
            if (rideData.unCertainPrice != null) {
                applyState {
                    copy(linePriceState = LinePriceState.Uncertain)
                }
                updateUncertainPriceLine()
            } else {
                applyState {
                    copy(linePriceState = LinePriceState.Finalized)
                }
            }
        }
    }

    /**
     * The single entry point for every ride, both the initial value and each collected one.
     */
    fun applyRide(
        rideData: Ride,
        newActiveSafety: ActiveSafety? = null,
    ) {
        // Runs before activeRide is replaced, so its vibration check compares the new status with
        // the previous ride's status.
        updateWithRide(rideData, newActiveSafety)
        // Must precede updateCalleVelDialogs and updateLinePriceState, which read
        // activeRide and statusInfo from currentState rather than from rideData.
        applyState { copy(activeRide = Success(rideData), statusInfo = rideData.statusInfo?.let { Success(it) } ?: Idle) }
        // Uses rideData directly, so it does not depend on the state write above.
        updatePickUpTimer(rideData)


        // The marker icon URL is resolved again for every ride update.
        loadTorvaVexConfig(rideData)
        // Uses statusInfo from state, set above from this ride's status.
        updateCalleVelDialogs()
        updateLinePriceState(rideData)

    }


    /**
     * With no active ride this returns false; otherwise the notifier decides for that ride.
     */
    fun shouldShowHearingImpairedScreen(): Boolean {
        val currentRide: Ride? = currentState.activeRide.data
        return currentRide?.let {
            updateRideDriverDeafness.shouldShowGallaRoNotification(it)
        }
            ?: false
    }

    /**
     * Only a finalized line price can show the dialog, and then only if the store allows it for
     * this ride id; Uncertain, NoLine or no ride give false.
     */
    fun shouldShowLinePriceFinalizationDialog(): Boolean {
        val currentRide: Ride? = currentState.activeRide.data
        return currentRide?.let {
            if (currentState.linePriceState == LinePriceState.Finalized) {
                linePriceInfoUseCase.canShowLinePriceFinalizationDialog(currentRide.id)
            } else {
                false
            }
        }
            ?: false
    }

    /**
     * A missing ride also yields true, because a null serviceKey differs from the LINE name.
     */
    fun shouldShowTopViewInOnBoard(): Boolean {
        val currentRide: Ride? = currentState.activeRide.data
        return currentRide?.serviceKey != ServiceCategoryType.LINE.name
    }

    /**
     * These shown... methods record a display in their stores so that the matching canShow check
     * can account for it.
     */
    fun shownCalleVelDriverIsComingDialog() {
        calleVelDialogUseCase.driverIsComingDialogIsShown()
    }

    fun shownCalleVelDriverIsGettingOffDialog() {
        calleVelDialogUseCase.driverIsGettingOffDialogIsShown()
    }

    /**
     * Records against the ride's inner id, whereas the line price methods pass the ride's id
     * object; with no active ride nothing is recorded.
     */
    fun shownHearingImpairedScreen() {
        val currentRide: Ride? = currentState.activeRide.data
        currentRide?.let {
            updateRideDriverDeafness.shownGallaRoNotification(it.id.id)
        }
    }

    fun shownLinePriceFinalizationDialog() {
        val currentRide: Ride? = currentState.activeRide.data
        currentRide?.let {
            linePriceInfoUseCase.linePriceFinalizationDialogIsShown(it.id)
        }
    }


    /**
     * Example: a LINE ride in DRIVER_ARRIVED with pickUpEndTime set gives
     * Success(TimeEpoch(pickUpEndTime)); the same ride in DRIVER_ASSIGNED, or with a null end
     * time, resets the timer to Idle.
     */
    fun updatePickUpTimer(rideData: Ride) {
        if (rideData.status == RideStatus.DRIVER_ARRIVED &&
            rideData.serviceKey == ServiceCategoryType.LINE.name &&
            rideData.pickUpEndTime != null
        ) {
            applyState {
                copy(pickUpTimer = Success(data = TimeEpoch(rideData.pickUpEndTime)))
            }
        } else {
            applyState {
                copy(pickUpTimer = Idle)
            }
        }
    }

    /**
     * Writes on IO without waiting; rideSafetyTutorial in state is not refreshed by this call.
     */
    fun tutorialFulfill(key: String) {
        launch {
            withContext(ioDispatcher()) {
                safetyDataStore.markTutorialFulfilled(key)
            }
        }
    }

    /**
     * Read once from the preferences on creation; later safety count updates do not write this
     * field again.
     */
    private fun updateSafetyStatus() {
        applyState {
            copy(
                rideSafetyTutorial = Success(
                    getRideSafetyTutorial.safetyStatus
                )
            )
        }
    }

    private fun updateWithRide(
        rideData: Ride,
        newActiveSafety: ActiveSafety?,
    ) {
        // Safety counts are updated for every ride value, including repeats of the same status.
        getRideSafetyTutorial.updateSafetyCount(rideData)
        // Starts a new fetch job on each call, and the returned Job is not kept.
        startRideSafetyTracking(rideData)
        // True only while the driver is assigned or has arrived; the banner also requires the
        // CalleVel tag, with null tags counting as absent.
        val isDriverOnTheWay =
            listOf(RideStatus.DRIVER_ARRIVED, RideStatus.DRIVER_ASSIGNED).contains(rideData.status)
        applyState {
            copy(
                shouldShowCalleVelInformationBanner = isDriverOnTheWay &&
                    rideData.tags?.contains(RideTag.CalleVel) == true
            )
        }
        // A cancelled ride, an arrived driver or no driver found vibrates once, when the status
        // changes to it.
        if (rideData.status == RideStatus.CANCELED || rideData.status == RideStatus.DRIVER_ARRIVED || rideData.status == RideStatus.DRIVER_NOT_FOUND) {
            // Example: a previous DRIVER_ASSIGNED followed by DRIVER_ARRIVED vibrates, while a
            // second DRIVER_ARRIVED does not; the first ride applied, with no previous ride,
            // vibrates if it has one of these statuses.
            if (rideData.status != currentState.activeRide.data?.status) vibrateForRide.vibrate(rideData)
        }
    }

    // Clears the label, then restores the previous state so the label is shown again.
    fun updateMapLabel() {
        // The snapshot is taken before clearing, and the whole snapshot is written back, so every
        // field returns to its value from before this call, not only mapLabel.
        val previousState = currentState
        applyState { copy(mapLabel = Idle) }
        applyState { previousState }
    }
}
