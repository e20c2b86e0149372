/*
 * Builds the settings screen's state: on creation it reads the current locale, takes one map
 * config and collects optional-update info, each on the IO dispatcher, writing results into State
 * through applyState. Changing the locale runs the use case and then fires a restart event,
 * exposed through getRestartLiveData. Map config edits go straight to the config service, and game
 * config comes from its cached app config.
 */
package app.setting

import androidx.lifecycle.LiveData
import dispatcher.CoroutineDispatcherProvider
import app.locale.GetLocaleUseCase
import app.locale.SetLocaleUseCase
import app.remote.AppConfigService
import app.remote.UpdateRepository
import resource.Idle
import resource.Resource
import resource.Success
import app.common.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import viewmodel.base.StatefulViewModel

class SettingsViewModel(
    private val changeLocale: SetLocaleUseCase,
    private val getCurrentLocale: GetLocaleUseCase,
    private val appRepository: AppConfigService,
    private val updateRepository: UpdateRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<SettingsViewModel.State>(SettingsViewModel.State(), coroutineDispatcherProvider) {

    private val restartEvent = SingleLiveEvent<Unit>()

    fun changeLocale(locale: String) {
        changeLocale.execute(locale)
        // The restart event is set only after the locale use case has returned.
        restartEvent.setValue(Unit)
    }

    /**
     * Null when no app config is cached yet.
     */
    fun getGameConfig(): BrateNorGameConfig? = appRepository.cachedAppConfig?.gameConfig

    fun getRestartLiveData(): LiveData<Unit> = restartEvent

    private fun loadMapConfig() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Only the first emission is taken, so later map config changes do not reach
                    // the state; a failure leaves mapConfig as it was.
                    val config = appRepository.mapConfigFlow.first()
                    applyState {
                        copy(mapConfig = Success(config))
                    }
                }
            }
        }
    }

    private fun observeOptionalUpdate() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Null updates are skipped, so optionalUpdate keeps its last non-null value,
                    // or Idle if none has arrived.
                    updateRepository.optionalUpdate().collect { update ->
                        update?.let {
                            applyState { copy(optionalUpdate = Success(update)) }
                        }
                    }
                }
            }
        }
        updateRepository.optionalUpdate()
    }

    fun updateLocale() {
        launch {
            withContext(ioDispatcher()) {
                // Failures are caught and printed; a null locale also leaves the state unchanged.
                runCatching {
                    getCurrentLocale.execute()
                }
            }.onSuccess { locale ->
                if (locale != null) applyState { copy(locale = Success(locale)) }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun mapConfigUpdated(mapConfig: MapConfig) {
        appRepository.updateMapConfig(mapConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // Each call launches its own coroutine, so the three loads do not wait on each other.
        updateLocale()
        loadMapConfig()
        observeOptionalUpdate()
    }

    data class State(
        val locale: Resource<String> = Idle,
        val mapConfig: Resource<MapConfig> = Idle,
        val optionalUpdate: Resource<OptionalUpdateInfo> = Idle
    )
}
