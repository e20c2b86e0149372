/*
 * Transforms the credit view state into a copy with payment set to Loading, other fields
 * unchanged.
 */
package app.directdebit.credit

import resource.Loading

object LoadingUpdate :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    /**
     * Marks the payment as in progress.
     */
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(payment = Loading)

}
