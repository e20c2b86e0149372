package screenstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the ride preview screen is paused; its refresher holds off while it is.
 */
class RidePreviewScreenState {

    private val paused = MutableStateFlow(false)

    fun torvaVexPaused(isPaused: Boolean) {
        paused.value = isPaused
    }

    fun isTorvaVexPaused(): Flow<Boolean> = paused
}
