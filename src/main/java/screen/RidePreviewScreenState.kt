package screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the ride preview screen is paused (another screen over it), shared by the preview's view
 * model, which sets it, and its refresher, which holds the periodic refresh while it is paused.
 */
class RidePreviewScreenState {
    private val paused = MutableStateFlow(false)

    fun torvaVexPaused(isPaused: Boolean) {
        paused.value = isPaused
    }

    fun isTorvaVexPaused(): Flow<Boolean> = paused
}
