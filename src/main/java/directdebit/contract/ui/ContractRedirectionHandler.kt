/*
 * Opens the redirect URL carried in a contract-update result, then invokes the completion
 * callback.
 */
package directdebit.contract.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.compose.extension.LocalActivity
import app.chat.util.openUrl
import resource.Resource
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse

@Composable
internal fun ContractRedirectionHandler(
    redirectionCompleted: Resource<UpdateContractResponse>,
    onRedirectionCompleted: () -> Unit,
) {
    val redirectUrl = redirectionCompleted.data?.redirectUrl ?: return
    val activity = LocalActivity.current
    // Keyed on the URL, so it opens once per distinct URL rather than on every recomposition; the
    // callback runs even when no activity is available.
    LaunchedEffect(redirectUrl) {
        if (activity != null) {
            openUrl(activity, redirectUrl)
        }
        onRedirectionCompleted()
    }
}
