/*
 * Builds the text for sharing the current ride and exposes it through state. On creation it reads
 * the current ride, and if that ride has a code, it fetches share content on the IO dispatcher. It
 * then stores the text, url and code joined together as a Success. Failures, including a null
 * fetch result caught through !!, are only printed, so the state keeps its previous value.
 */
package app.di2

import app.ride.observers.RideSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Idle
import resource.Resource
import resource.Success
import ride.ShareRideFetcher
import viewmodel.base.StatefulViewModel

class ShareRideViewModel(
    private val getShareRide: ShareRideFetcher,
    private val getRideUseCase: RideSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<ShareRideViewModel.State>(State(), coroutineDispatcherProvider) {

    fun loadShareRide() {
        // Nothing happens while no ride is available or the ride has no code.
        val ride = getRideUseCase.getRide().value ?: return

        ride.code?.let { rideCode ->
            setShareRideText(rideCode)
        } ?: return
    }

    fun setShareRideText(code: String) {
        launch {
            val content = withContext(ioDispatcher()) {
                runCatching {
                    getShareRide.getShareRide()!!
                }
            }
            content.onSuccess {
                applyState {
                    copy(
                        shareRideText = Success(it.text + it.url + code)
                    )
                }
            }.onFailure { e ->
                e.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadShareRide()
    }

    data class State(
        val shareRideText: Resource<String?> = Idle
    )
}
