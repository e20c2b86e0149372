/*
 * Ends a payment attempt by setting payment to Idle and resetting the predefined selected amount
 * to 0.
 */
package app.directdebit.credit

import resource.Idle

object LoadingStopUpdate :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(preDefinedSelectedAmount = 0, payment = Idle)
}
