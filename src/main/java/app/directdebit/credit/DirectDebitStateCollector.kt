/*
 * Maps each direct debit state emitted by a flow onto a view-state update applied through the view
 * model.
 */
package app.directdebit.credit

import kotlinx.coroutines.flow.FlowCollector
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class DirectDebitStateCollector(private val viewModel: DebitCreditViewModel) :
    FlowCollector<DirectDebitState> {
    override suspend fun emit(value: DirectDebitState) {
        when (value) {
            is DirectDebitState.Unregistered -> {
                // Unregistered first marks direct debit unavailable in the state, then asks the
                // view model to load direct debit again.
                viewModel.applyState(DirectDebitUnavailableUpdate)
                viewModel.loadDirectDebit()
            }
            is DirectDebitState.Registered -> viewModel.applyState(
                DirectDebitContractUpdate(
                    value,
                    viewModel
                )
            )
            is DirectDebitState.Loading -> {
                // Loading sets the direct debit state to Loading and deselects direct debit.
                viewModel.applyState(ContractActiveStateUpdate(viewModel))
            }
        }
    }
}
