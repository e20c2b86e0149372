/*
 * Turns map moves into address lookups and publishes each outcome in placeData. mapMoved sets
 * Loading and stores the new position in latLngState. observeMapMoveChanges, started from
 * onCreate, reads that state on the IO dispatcher. It waits for moves to settle, skips repeated
 * positions and runs a retried lookup. A newer position cancels a lookup that is still running,
 * and each finished lookup is posted as Success or Failure.
 */
package location.mapmove

import androidx.lifecycle.MutableLiveData
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import com.zalrerex.cartographer.LatLng
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLocation
import viewmodel.base.StatefulViewModel

class LocationMapViewModel(
    internal val getLocationAddress: GetLocationAddressUseCase,
    dispatchers: CoroutineDispatcherProvider,
) : StatefulViewModel<Unit>(Unit, dispatchers) {

    val placeData = MutableLiveData<Resource<Place>>(Idle)

    /**
     * Stays null until the first mapMoved call, so filterNotNull keeps any lookup from starting
     * before then.
     */
    private val latLngState = MutableStateFlow<LatLng?>(null)
    /**
     * Counts attempts, not extra tries: three calls at most, with a 1500 ms wait after each of the
     * first two failures.
     */
    private val retryCount = 3
    private val initialRetryDelay = 1_500L
    /**
     * A new position must stay unchanged for 300 ms before it is looked up; any move within that
     * time restarts the wait.
     */
    private val debounceMills = 300L

    internal fun observeMapMoveChanges() {
        launch {
            withContext(ioDispatcher()) {
                latLngState
                    .filterNotNull()
                    .debounce(debounceMills)
                    .distinctUntilChanged()
                    .onEach {
                    }
                    .transformLatest {
                        // runCatching turns both the place and the final failure into a Result, so
                        // collect can post either one.
                        emitAll(flowOf(runCatching {
                            // Retries the lookup with a fixed delay; the last failure is rethrown.
                            var counter = 0
                            var error: Exception? = null
                            while (counter < retryCount) {
                                try {
                                    return@runCatching getLocationAddress.execute(it.toLocation())
                                } catch (e: Exception) {
                                    error = e
                                    counter++
                                    if (retryCount > counter) {
                                        delay(initialRetryDelay)
                                    } else {
                                        // Rethrows on the third failure, so runCatching sees the
                                        // last error.
                                        throw e
                                    }
                                }
                            }
                            throw error!!
                        }))
                    }.catch { ex ->
                        if (ex !is CancellationException) throw ex
                    }
                    .collect { result ->
                        result.fold(
                            onSuccess = { place ->
                                placeData.postValue(Success(place))
                            },
                            onFailure = {
                                placeData.postValue(Failure(it, it.message))

                                if (it !is CancellationException)
                                    it.printStackTrace()
                            }
                        )
                    }
            }
        }
    }

    fun mapMoved(latLng: LatLng) {
        // Assigns directly here, while collect uses postValue because it runs on the IO
        // dispatcher.
        if (latLngState.value != latLng) placeData.value = Loading
        latLngState.value = latLng
    }

    override fun onCreate() {
        super.onCreate()
        observeMapMoveChanges()
    }
}
