/*
 * Builds the safety screen's state for the current ride from the cached app config, the ride's
 * service category and a stream of safety records. It also exposes the latest safety Status as
 * LiveData. onCreate seeds tips, the enable flag, the sending frequency and the penalty text from
 * config, then starts collecting safety records and computes service availability once. It also
 * starts a second collector that turns each published Status back into the showSafetyButton flag.
 * The enable flag gates every status update, so it has to be applied before collection starts.
 */
package app.ride.safety

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ride.observers.RideSource
import app.torvavex.TorvaVexConfigDataStore
import app.safety.SafetyDataStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import app.remote.AppConfigService
import app.remote.RideService
import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import app.queries.RideQuery
import location.mapmove.GetLocationAddressUseCase
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TimeEpoch

class SafetyStatusViewModel(
    private val safetyDataStore: SafetyDataStore,
    private val appRepository: AppConfigService,
    private val getLocationAddress: GetLocationAddressUseCase,
    isGallaRoDataStore: RideQuery,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
    private val rideRepository: RideService,
    private val getRideUseCase: RideSource,
    private val updateShowSafetyUseCase: SafetyActiveChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModelBase<SafetyStatusViewModel.State>(
        initialState = State(),
        dispatcherProvider = coroutineDispatcherProvider
    ) {
    /**
     * Only observeSafetyStatus writes here; outside code sees the read-only status below.
     */
    private val statusLiveData = MutableLiveData<Status>()
    val status: LiveData<Status> = statusLiveData

    data class State(
        val tips: List<String> = emptyList(),
        val enable: Boolean = false,
        val frequency: Int = 0,
        val isSafetyAvailableForService: Boolean = false,
        val isSafetyV3Enabled: Boolean = true,
        val showSafetyButton: Boolean = false,
        val penaltyState: PenaltyState = PenaltyState.Disabled
    ) {
        /**
         * True only when config turns safety on and the ride's service category reports safety
         * availability.
         */
        val isEnableAndAvailable get() = enable && isSafetyAvailableForService
    }

    sealed class Status {
        object Idle : Status()
        data class Enabled(val expiredAt: TimeEpoch? = null) : Status()
        data class InProgress(
            val statusMessage: String?,
            val lastLocation: Coordinates?,
            val expiredAt: TimeEpoch?,
            val address: String
        ) : Status()

    }

    sealed class PenaltyState {
        object Disabled : PenaltyState()
        data class Enabled(val text: String) : PenaltyState()
    }

    override fun onCreate() {
        super.onCreate()
        // With no cached config or no safety section, State keeps its defaults, so enable stays
        // false and every safety record is ignored.
        appRepository.getCachedAppConfig()?.safetyConfig?.let {
            val penaltyState =
                if (it.penalty.enable) PenaltyState.Enabled(it.penalty.text) else PenaltyState.Disabled
            applyState {
                copy(
                    tips = it.tips,
                    enable = it.enable,
                    frequency = it.locationSendingFrequency,
                    penaltyState = penaltyState
                )
            }
        }
        // Runs after the config step so that the enable check inside the collector sees the
        // configured value.
        observeSafetyStatus()
        updateSafetyAvailability()
        updateShowSafetyUseCase()
        // This is set after both collectors are launched, and the button collector reads the flag
        // from currentState at each emission rather than capturing it.
        applyState { copy(isSafetyV3Enabled = rideRepository.isSafetyEnabled()) }
    }

    private fun updateSafetyAvailability() {
        // If there is no current ride or no cached safety config, isSafetyAvailableForService
        // keeps its previous value, false by default.
        getRideUseCase.getRide().value?.let { ride ->
            appRepository.getCachedAppConfig()?.safetyConfig?.let {
                // Keeps only the category whose key equals the ride's serviceKey; for example,
                // with categories {A: available, B: unavailable} and serviceKey B the result is
                // false, and a missing config or key also gives false.
                val safetyFeatureAvailableForService =
                    torvaVexConfigDataStore.getConfig()?.serviceCategories?.filterKeys { key -> key == ride.serviceKey }
                        ?.values?.any { it.safetyAvailability } ?: false
                applyState { copy(isSafetyAvailableForService = safetyFeatureAvailableForService) }
            }
        }
    }

    private fun observeSafetyStatus() = launch {
        safetyDataStore.safetyFlow().collectLatest {
            // collectLatest cancels an address lookup still running for an older record when a
            // newer record arrives.
            if(!currentState.enable) return@collectLatest

            // A null record maps to a null status, which reaches the else branch and is published
            // as Enabled with no expiry.
            it?.toSafetyStatus().let { status ->
                if (status is Status.InProgress) {
                    // An in-progress status is published only once its last location is resolved to an address
                    status.lastLocation?.let { coordinate ->
                        runCatching {
                            // The geocoding call runs on the IO dispatcher, and the LiveData is
                            // written after it returns.
                            withContext(ioDispatcher()) {
                                getLocationAddress.execute(coordinate)
                            }
                        }.onSuccess { locationDetail ->
                            statusLiveData.value =
                                status.copy(address = locationDetail.address)
                        }.onFailure { throwable ->
                            statusLiveData.value = status
                            // On failure the status is still published, keeping the address it
                            // already carried.
                            throwable.printStackTrace()
                        }
                    }
                } else {
                    statusLiveData.value = status ?: Status.Enabled()
                }
            }
        }
    }

    private fun updateShowSafetyUseCase() = launch {
        // Each value published to status recomputes showSafetyButton from that status and the
        // current V3 flag.
        status.asFlow().collect { newStatus ->
            applyState {
                copy(
                    showSafetyButton = updateShowSafetyUseCase.execute(
                        newStatus,
                        currentState.isSafetyV3Enabled
                    )
                )
            }
        }
    }
}
