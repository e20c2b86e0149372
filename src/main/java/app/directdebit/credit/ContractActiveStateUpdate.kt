/*
 * Puts the credit view state into direct debit loading: status Loading, direct debit deselected,
 * and the unregistered flag recomputed by the view model from the old state.
 */
package app.directdebit.credit

class ContractActiveStateUpdate(private val viewModel: DebitCreditViewModel) :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(
            directDebitCreditState = DirectDebitViewState.Loading,
            directDebitSelected = false,
            isDirectDebitUnregistered = viewModel.isDirectDebitUnregistered(oldState)
        )
}
