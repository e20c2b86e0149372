/*
 * Runs a coroutine once while in composition and uses that to collect a Flow into a callback.
 */
package app.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Composable
fun LaunchOnce(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key1 = Unit, block = block)
}

@Composable
fun <T> Flow<T>.collect(action: (T) -> Unit) = LaunchOnce {
    collect { action(it) }
}
