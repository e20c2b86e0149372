/*
 * Maps the ride service's safety flag to a version that observers read through safetyVersion: an
 * enabled flag gives V2 and a disabled one gives V1.
 */
package taxi.tap30.passenger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import app.remote.RideService

class SafetyVersionViewModel(
        private val rideRepository: RideService,
        coroutineDispatcherProvider: CoroutineDispatcherProvider
) :StatefulViewModelBase<Unit>(Unit,coroutineDispatcherProvider) {


    private val _safetyVersion = MutableLiveData<SafetyVersion>()
    val safetyVersion: LiveData<SafetyVersion> = _safetyVersion

    enum class SafetyVersion{
        V1, V2
    }

    fun updateSafetyVersion() {
        if (rideRepository.isSafetyEnabled()) {
            _safetyVersion.value = SafetyVersion.V2
        } else {
            _safetyVersion.value = SafetyVersion.V1
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Sets a first value during creation. The flag is read only when this method runs, so a
        // later change needs another call.
        updateSafetyVersion()
    }
}
