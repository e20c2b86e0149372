/*
 * Renders the direct debit accept button and reacts to the contract submission result. A
 * redirection response forwards its URL, success completes registration, and errors are shown
 * through the snackbar helper. Clicking always asks to move on from the current page.
 */
package directdebit.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.directdebit.DirectDebitRoute
import app.ui.directdebit.DirectDebitAcceptButton
import directdebit.registration.DirectDebitRegistrationViewModel
import snackbar.showErrors
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import resource.Loading

@Composable
fun ContractButton(
    currentPage: DirectDebitRoute,
    registrationState: DirectDebitRegistrationViewModel.State,
    onRedirect: (String) -> Unit,
    onRegistrationCompleted: () -> Unit,
    onErrorsShown: () -> Unit,
    onNavigateToNext: (DirectDebitRoute) -> Unit,
    modifier: Modifier = Modifier
) {
    val isLoading = registrationState.contractSubmission is Loading

    registrationState.contractSubmission.showErrors(onErrorsShown)
    // data is null until a response arrives, so no effect runs before then.
    val contractSubmission = registrationState.contractSubmission.data

    // The effect is keyed on the response and the callback, so each new response runs its branch
    // once rather than on every recomposition.
    contractSubmission?.let { response ->
        LaunchedEffect(response, onRegistrationCompleted) {
            when (response) {
                is SubmitContractResponse.Redirection -> {
                    onRedirect(response.redirectUrl)
                }

                // A contract signed at the bank completes registration and leaves this page.
                SubmitContractResponse.Success -> {
                    onRegistrationCompleted()
                }

                else -> Unit
            }
        }
    }

    DirectDebitAcceptButton(
        modifier = modifier,
        isLoading = isLoading,
        enabled = true,
        onClick = {
            onNavigateToNext(currentPage)
        }
    )
}
