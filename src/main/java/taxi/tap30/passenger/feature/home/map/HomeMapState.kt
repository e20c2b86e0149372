/*
 * Keeps the home map's current mode as view-model state, starting at SelectOrigin, and forwards
 * map movement calls to the injected MapMovementManager. On creation it collects the config
 * service's map config flow on the IO dispatcher and posts each value into mapConfig. A separate
 * boolean flow starts false and changes only through setMapStatus, so observers can tell when the
 * map is initialized.
 */
package taxi.tap30.passenger.feature.home.map

import androidx.lifecycle.MutableLiveData
import dispatcher.coroutineDispatcherProvider
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapmovement.MapMovementManager
import app.remote.AppConfigService
import taxi.tap30.passenger.domain.entity.MapConfig
import viewmodel.base.StatefulViewModel

class HomeMapState(private val mapMovementManager: MapMovementManager, private val appRepository: AppConfigService, dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()) : StatefulViewModel<HomeMapState.MapMode>(HomeMapState.MapMode.SelectOrigin, dispatcherProvider), MapMovementManager by mapMovementManager {
    enum class MapMode {
        PrebookBrateNor,
        SelectOrigin,
        SelectDestination,
        AddDestination,
        TorvaVex,
        Search,
        PickupSuggestion,
        DraneRel,
        FavoriteSuggestion,
        SelectFavoriteLocation
    }

    val mapConfig = MutableLiveData<MapConfig>()

    private val mapStatus = MutableStateFlow(false)
    /**
     * Read-only view of mapStatus, so collectors can observe it while setMapStatus stays the only
     * writer.
     */
    val initFlow: StateFlow<Boolean> = mapStatus

    override fun onCreate() {
        super.onCreate()

        launch {
            withContext(ioDispatcher()) {
                try{
                appRepository.mapConfigFlow.collect() {
                    // LiveData's value setter must run on the main thread, so each config
                    // collected on the IO dispatcher switches back before assignment.
                    withContext(uiDispatcher()) {
                        mapConfig.value = it
                    }
                }
                }catch (t:Throwable){
                    // Failures while collecting the map config are ignored
                }
            }

        }
    }

    /**
     * Set initialization status
     */
    fun setMapStatus(isOn: Boolean) {
        mapStatus.value = isOn
    }

}
