/*
 * Reads the location settings status from ConfigStore and publishes it through LiveData for the
 * screen to observe.
 */
package app.passenger.gps

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location2.ConfigStore
import viewmodel.base.BaseViewModel

class TurnGpsOnViewModel(
    private val userLocationDataStore: ConfigStore,
) : BaseViewModel() {

    internal val locationSettingsStatusUpdate = MutableLiveData<Status>()

    /**
     * Call this to refresh locationSettingsStatusUpdate; nothing loads until it is called.
     */
    fun getLocationSettingsStatusUpdate() = launch {
        runCatching {
            // The store read runs on ioDispatcher(), and the LiveData value is set only after the
            // read returns.
            withContext(ioDispatcher()) {
                userLocationDataStore.getLocationSettingsResultStatus()
            }
        }.onSuccess { locationSettingsResultStatus ->
            locationSettingsStatusUpdate.value = locationSettingsResultStatus
        }.onFailure { exception -> exception.printStackTrace() }
    }
}
