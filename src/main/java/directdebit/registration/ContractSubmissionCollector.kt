/*
 * Reacts to app background-state emissions by fetching the direct-debit contract again, but only
 * after a contract submission has already succeeded. When the fetch reports a registered contract,
 * it applies SetContractSubmitSuccessFromResponse to the view model's state. The emitted value
 * itself is never read; each emission just triggers the check.
 */
package directdebit.registration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import state.store.BackgroundStatusDataStore.AppBackgroundState
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

class ContractSubmissionCollector(
    private val viewModel: DirectDebitRegistrationViewModel,
    private val scope: CoroutineScope
) : FlowCollector<AppBackgroundState> {

    override suspend fun emit(value: AppBackgroundState) {
        // Only re-check the contract after a submission has succeeded
        if (viewModel.currentState.contractSubmission
                .data !is SubmitContractResponse.Success
        ) {
            // Any other contractSubmission content, including no data at all, ends the call here
            // without fetching.
            return
        }

        // Exceptions from the fetch are caught here and do not leave emit, so a failed fetch
        // leaves the state untouched and later emissions are still handled.
        runCatching {
            // The fetch runs on the view model's IO dispatcher, and emit resumes in the
            // collector's own context once the fetch finishes.
            withContext(viewModel.ioDispatcher()) {
                viewModel.fetchContract.execute()
            }
        }.onSuccess { directDebitState ->
            if (directDebitState is DirectDebitState.Registered) {
                viewModel.applyState(SetContractSubmitSuccessFromResponse)
            }
        }.onFailure { error ->
            error.printStackTrace()
        }
    }
}
