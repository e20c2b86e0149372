package app.time

import androidx.compose.runtime.Composable

object EmptyWrapperHolder {
    // Wrapper that ignores the content it is given
    val lambda1: @Composable (@Composable () -> Unit) -> Unit = {}
}
