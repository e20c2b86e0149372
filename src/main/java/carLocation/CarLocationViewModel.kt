/*
 * Publishes nearby drivers as LiveData and keeps in state the map car icon URL for each service
 * category from the current app config. onCreate starts collecting the store's nearby-driver flow
 * into carLocations, then fills the state's icon list once from the config. Camera positions from
 * the view are held in a StateFlow.
 */
package carLocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrerex.cartographer.LatLng
import app.nearby.datastore.FavoriteLocationStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dispatcher.CoroutineDispatcherProvider
import nearby.repository.NearbyDriver
import viewmodel.base.StatefulViewModel
import appconfig.AppConfigDataStore

class CarLocationViewModel(
    private val nearbyDataStore: FavoriteLocationStore,
    private val appConfigDataStore: AppConfigDataStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<CarLocationViewModel.State>(initialState = CarLocationViewModel.State(), coroutineDispatcherProvider) {

    /**
     * Null until updateCameraLocation first runs; as a StateFlow it keeps only the latest position
     * and ignores an update equal to the current one.
     */
    private val cameraLocation = MutableStateFlow<LatLng?>(null)

    private val mutableCarLocations = MutableLiveData<List<NearbyDriver>>()
    internal val carLocations: LiveData<List<NearbyDriver>> = mutableCarLocations

    private fun observeCameraForCars(){
        launch {
            nearbyDataStore.nearbyDrivers()
                .collect(NearbyDriversCollector())
        }
    }

    /**
     * The config is read once, at creation; if it or its categoryConfig is null the list is empty,
     * so serviceIcons is empty too.
     */
    private fun applyServiceCategoryIcons(){
        applyState {
            copy(
                iconUrls = appConfigDataStore.currentAppConfig?.categoryConfig?.map {
                    ServiceCategoryIcons(
                        categoryType = it.key,
                        mapCarIconUrl =  it.value.mapCarIconUrl,
                        iconUrl = it.value.iconUrl
                    )
                } ?: emptyList()
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeCameraForCars()
        applyServiceCategoryIcons()
    }

     fun updateCameraLocation(location: LatLng){
        cameraLocation.value = location
    }

    inner class NearbyDriversCollector : FlowCollector<List<NearbyDriver>> {
        override suspend fun emit(value: List<NearbyDriver>) {
            // Each emission replaces the whole list; this setValue must also run on the main
            // thread.
            mutableCarLocations.value = value
        }
    }


    /**
     * serviceIcons is computed in the constructor, so every copy rebuilds it; for entries (taxi,
     * u1), (taxi, u2), (bike, u3) it gives taxi to u1 and bike to u3, and since groupBy never
     * yields an empty group its values are never null here.
     */
    data class State(val iconUrls: List<ServiceCategoryIcons> = emptyList()) {
        // Map car icon of the first entry for each category type
        val serviceIcons: Map<String, String?> = (iconUrls.groupBy { it.categoryType }.asIterable()
            .associate { it.key to it.value.firstOrNull()?.mapCarIconUrl })
    }

    data class ServiceCategoryIcons(
        val categoryType: String,
        val mapCarIconUrl: String,
        val iconUrl: String
    )

    companion object {
        const val CameraDebounceDelay = 800L
    }
}
