/*
 * Transforms a credit view state into a copy whose payment is Idle, keeping all other fields.
 */
package app.directdebit.credit

import resource.Idle

object ClearErrorUpdate :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    /**
     * Sets payment back to Idle.
     */
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(payment = Idle)
}
