/*
 * Delays composable content or a value until a wait finishes. Both functions remember a ready flag
 * under key and run a LaunchedEffect on the same key that sleeps for delayMillis and then sets the
 * flag, so the next recomposition shows the content or returns the receiver.
 */
package app.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Composable
fun Delayed(
    delayMillis: Long,
    key: Any = Unit,
    content: @Composable () -> Unit,
) {
    // Keying remember on key resets ready to false whenever key changes, matching the relaunched
    // effect so the delay starts over.
    var ready: Boolean by remember(key) { mutableStateOf(value = false) }
    LaunchedEffect(
        key,
        block = {
            delay(delayMillis)
            ready = true
        },
    )
    if (ready) {
        content()
    }
}

@Composable
fun <T : Any> T.delayed(
    key: Any = Unit,
    delayMillis: Long,
): T? {
    var ready: Boolean by remember(key) { mutableStateOf(value = false) }
    LaunchedEffect(
        key,
        block = {
            delay(delayMillis)
            ready = true
        },
    )
    // With delayMillis 300, callers get null for about the first 300 ms and then the receiver
    // itself.
    return if (ready) this else null
}
