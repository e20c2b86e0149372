package app.directdebit.credit

import resource.Idle

object LoadingUpdate :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    /**
     * Despite the name, this resets payment to Idle.
     */
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(payment = Idle)

}
