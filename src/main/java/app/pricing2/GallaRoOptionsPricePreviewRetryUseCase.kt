/*
 * Turns scheduled refresh requests into a stream of refresh signals. setSchedulerForRefresh pushes
 * a delay in seconds, and each collector of refreshPreviewedPrice waits that delay and for the
 * foreground before emitting Unit. Both share one trigger flow, so a collector started after a
 * schedule still sees the latest delay.
 */
package app.pricing2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import state.store.BackgroundStatusDataStore.AppBackgroundState

class GallaRoOptionsPricePreviewRetryUseCase(
    private val backgroundStatusFlow: Flow<AppBackgroundState>,
) {

    /**
     * Replay of one hands the last delay to late collectors, and with DROP_OLDEST tryEmit never
     * fails, so a newer delay replaces an unconsumed one.
     */
    private val refreshTrigger = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun setSchedulerForRefresh(delaySecond: Int) {
        refreshTrigger.tryEmit(delaySecond)
    }

    fun refreshPreviewedPrice():Flow<Unit>{
        // Waits the requested delay, then until the app is in the foreground, before signalling a refresh
        return refreshTrigger.onEach { delaySecond->
            delay(delaySecond * 1000L)
            // Suspends until the background flow reports FOREGROUND; while it waits, newer
            // schedules queue in the shared buffer and older ones may be dropped.
            backgroundStatusFlow.filter { it == AppBackgroundState.FOREGROUND }.first()
        }.map { }
    }

}
