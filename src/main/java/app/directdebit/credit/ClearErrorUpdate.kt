package app.directdebit.credit

import resource.Loading

object ClearErrorUpdate :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    /**
     * Despite the name, this sets payment back to Loading rather than Idle.
     */
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(payment = Loading)
}
