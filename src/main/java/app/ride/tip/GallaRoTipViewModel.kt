/*
 * Drives the tip section of a ride screen from three sources: the ride, stored tipping info for
 * that ride, and hint changes. onCreate starts one collector for each, and every emission stores
 * its value in a field and reruns updateTipState. updateTipState decides from the cached app
 * config whether State holds Success or Idle, and whether the one-time tutorial event fires. The
 * tutorial is emitted through a SingleLiveEvent and then marked as seen on the IO dispatcher.
 */
package app.ride.tip

import androidx.lifecycle.LiveData
import app.datastore.HintsStore
import app.datastore.TippingStore
import app.remote.AppConfigService
import app.ride.observers.RideSource
import app.common.SingleLiveEvent
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Idle
import resource.Resource
import resource.Success
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import viewmodel.base.StatefulViewModel

class GallaRoTipViewModel(
    private val getRideUseCase: RideSource,
    private val appRepository: AppConfigService,
    private val tipDataStore: TippingStore,
    private val hintsDataStore: HintsStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<GallaRoTipViewModel.State>(State(), coroutineDispatcherProvider) {

    var tippingInfo: TippingInfo? = null
    var ride: Ride? = null

    private val _tipTutorialData = SingleLiveEvent<Hint.Tutorial>()
    val tipTutorial: LiveData<Hint.Tutorial> = _tipTutorialData

    /**
     * Nothing is posted when no tutorial is stored under this key. The mark-as-seen write runs
     * after the post, and its failure is only printed, so the event still reaches observers.
     */
    fun checkTipTutorial() {
        hintsDataStore.getTutorialKey(HintKey("gallaRoTipTutorial"))?.also {
            _tipTutorialData.postValue(it)
            launch {
                try {
                    withContext(ioDispatcher()) {
                        hintsDataStore.markTutorialAsSeen(HintKey("gallaRoTipTutorial"))
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    fun clearTipTutorial() {
        _tipTutorialData.postValue(null)
    }

    fun resetState() {
        applyState {
            copy(tippingInfo = Idle)
        }
    }

    fun listenToRideChanges() {
        launch {
            withContext(ioDispatcher()) {
                // runCatching ends the ride collection silently if the flow throws.
                runCatching {
                    getRideUseCase.ride.collect {
                        ride = it
                        updateTipState()
                    }
                }
            }
        }
    }

    fun listenToTipStatus() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    // This reads the ride once, when the listener starts. With no ride yet, the
                    // block returns null and no tipping info is observed.
                    val currentRide = getRideUseCase.ride.value ?: return@withContext null
                    tipDataStore.observeTippingInfo(rideId = currentRide.id).collect {
                        tippingInfo = it
                        updateTipState()
                    }
                }
            }
        }
    }

    /** Hints that come after the tipping info bring the tutorial as well. */
    fun listenToHints() {
        launch {
            runCatching {
                hintsDataStore.observeHints().collect { updateTipState() }
            }
        }
    }

    fun applyTippingInfo(tippingInfo: TippingInfo) {
        applyState {
            copy(tippingInfo = Success(tippingInfo))
        }
    }

    /**
     * Tipping info is published only when the config flag is exactly true. Null config gives Idle.
     * For example, enabled=true with status PENDING shows Success but no tutorial.
     */
    fun updateTipState() {
        val cTippingInfo = tippingInfo
        val isTipEnabled = appRepository.cachedAppConfig?.tipConfig?.enabled
        if (cTippingInfo == null || isTipEnabled != true) {
            resetState()
            clearTipTutorial()
        } else {
            applyTippingInfo(cTippingInfo)
            if (cTippingInfo.tip.status != TipStatus.PENDING) {
                checkTipTutorial()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // listenToTipStatus reads the current ride value when it starts, so a ride must already be
        // known then.
        listenToTipStatus()
        listenToRideChanges()
        listenToHints()
    }

    data class State(
        val tippingInfo: Resource<TippingInfo> = Idle
    )
}
