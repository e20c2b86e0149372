/*
 * Turns Accompanist window insets from LocalWindowInsets into Compose padding. One function is a
 * modifier that pads the bottom by the keyboard (IME) inset. The other two are composables that
 * each return a single Dp value: the bottom IME padding, or the top system-bar padding.
 */
package app.compose.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Reads the state's value, so the call in topStatusBarPadding is a read of the state.
 */
private fun MutableState<Int>.getStateValue(): Int = this.value

fun Modifier.bottomImePadding(): Modifier {
    // composed is needed because LocalWindowInsets.current and rememberInsetsPaddingValues are
    // composable calls, which a plain Modifier extension cannot make; they run for each element
    // the modifier is applied to.
    return this.composed {
        padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.ime,
                applyBottom = true,
                applyStart = false,
                applyEnd = false,
                additionalStart = 0.dp,
                additionalTop = 0.dp,
                additionalEnd = 0.dp,
                additionalBottom = 0.dp
            )
        )
    }
}

@Composable
fun bottomImePaddingValue(): Dp {
    val paddings = rememberInsetsPaddingValues(
        insets = LocalWindowInsets.current.ime,
        applyBottom = true,
        applyStart = false,
        applyEnd = false,
        additionalStart = 0.dp,
        additionalTop = 0.dp,
        additionalEnd = 0.dp,
        additionalBottom = 0.dp
    )
    // Only the bottom side is applied and every extra is 0.dp, so this equals the IME bottom
    // inset, e.g. 0.dp while that inset is zero.
    return paddings.calculateBottomPadding()
}

@Composable
fun topStatusBarPadding(): Dp {
    // Starts at 0 px. additionalTop converts it to dp with the current density, so at 0 the result
    // is just the system-bar top inset.
    val toolbarHeight = remember { mutableStateOf(0) }
    val paddings = rememberInsetsPaddingValues(
        insets = LocalWindowInsets.current.systemBars,
        applyBottom = true,
        applyTop = true,
        applyStart = true,
        applyEnd = true,
        additionalStart = 0.dp,
        additionalTop = with(LocalDensity.current) { toolbarHeight.getStateValue().toDp() },
        additionalEnd = 0.dp,
        additionalBottom = 0.dp
    )
    // All sides are applied, but only the top value is returned.
    return paddings.calculateTopPadding()
}
