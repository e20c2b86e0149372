/*
 * Records a successful payment by storing the given PayEffect as Success in the payment field.
 */
package app.directdebit.credit

import resource.Success

class SuccessUpdate(private val effect: PayEffect) :
    (DebitCreditViewModel.CreditViewState) -> DebitCreditViewModel.CreditViewState {
    override fun invoke(oldState: DebitCreditViewModel.CreditViewState) =
        oldState.copy(payment = Success(effect))
}
