package app.time

import androidx.compose.runtime.Composable

object EmptyWrapperHolder {
    // Wrapper that ignores the content it is given
    val emptyWrapper: @Composable (@Composable () -> Unit) -> Unit = {}
}
