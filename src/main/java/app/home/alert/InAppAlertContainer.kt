/*
 * Shows an alert message as a snackbar under the status bar. makeSuccessSnackBar drops empty
 * messages and hands the rest to snackbarScreen, which keeps a SnackbarHostState across
 * recompositions and starts showSnackbar from an effect keyed on the message. The host then draws
 * it with InAppAlertComposables.alertSnackbar.
 */
package app.home.alert

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.compose.extension.topStatusBarPadding
import kotlinx.coroutines.launch
import alert.InAppAlert

@Composable
fun makeSuccessSnackBar(
    alertData: InAppAlert.InAppAlertMessage,
): Unit = with(alertData) {
    // An empty message composes nothing, so no host is left on screen.
    if (message.isNotEmpty()) {
        snackbarScreen(message = message)
    }
}

@Composable
fun snackbarScreen(message: String) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered without a key, so the same host state is reused when the message changes.
    val snackbarHostState = remember { SnackbarHostState() }
    // Rebuilt whenever the message changes, so the suspend lambda always shows the current text.
    val showMessage = remember(snackbarHostState, message) {
        suspend {
            snackbarHostState.showSnackbar(message)
        }
    }
    // The effect is keyed on the message, so it runs once per message and not on every recomposition.
    LaunchedEffect(snackbarHostState, message) {
        showMessage()
    }
    // Top padding from topStatusBarPadding keeps the snackbar below the status bar.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(top = topStatusBarPadding()),
        snackbar = InAppAlertComposables.alertSnackbar,
    )
}
