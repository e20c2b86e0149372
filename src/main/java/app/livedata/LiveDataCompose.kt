/*
 * Bridges LiveData into Compose: an observer tied to the current lifecycle owner writes each
 * emitted value into a remembered MutableState, so composables recompose on every update.
 */
package app.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(value)

@Composable
fun <R, T : R> LiveData<T>.observeAsState(
    initial: R,
): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state: MutableState<R> = remember { mutableStateOf(initial) }
    // Keyed on the LiveData and owner, so a change to either removes the old observer and
    // registers a new one.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> {
            state.value = it
        }

        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
