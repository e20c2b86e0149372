/*
 * Shows the view model's pending payment result as a toast, a notice on success and an error
 * otherwise, and the toast callback marks the result as shown.
 */
package app.directdebit2

import androidx.compose.runtime.Composable
import app.compose.extension.state
import app.directdebit4.LocalDDViewModel
import snackbar.LocalToast

@Composable
fun DirectDebitResultObserver(
    onOpenContract: () -> Unit,
) {
    val viewModel = LocalDDViewModel.current
    val uiState = viewModel.state().value

    val result = uiState.paymentResult.data
    // With no result nothing shows, and a result with a null message is never marked shown.
    result ?: return
    if (result.isSuccess) {
        result.message?.let {
            LocalToast.current.notify(title = it) { viewModel.shownPaymentResult() }
        }
    } else {
        result.message?.let {
            LocalToast.current.error(title = it) { viewModel.shownPaymentResult() }
        }
    }
}
