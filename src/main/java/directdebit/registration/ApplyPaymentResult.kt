/*
 * Wraps a received payment result in Success and stores it in the view model State, leaving every
 * other field unchanged.
 */
package directdebit.registration

import app.directdebit4.PaymentResult
import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Success

internal class ApplyPaymentResult(private val paymentResult: PaymentResult) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(paymentResult = Success(paymentResult))
    }
}
