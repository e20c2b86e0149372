package taxi.tap30.passenger.ui.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Runs the action after the delay unless the scope was cancelled meanwhile.
suspend fun debounceDelayCoroutine(
    delayMillis: Long,
    scope: CoroutineScope,
    action: () -> Unit
) {
    // Cancellation of the calling coroutine during the delay throws here, so action is skipped.
    delay(delayMillis)
    // Guards against a different, already cancelled scope.
    if (scope.isActive)
        action()
}
