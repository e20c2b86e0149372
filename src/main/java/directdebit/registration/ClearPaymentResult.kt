/*
 * Returns a copy of the state whose paymentResult is set back to Idle, with every other field
 * unchanged.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Idle

object ClearPaymentResult : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            paymentResult = Idle
        )
    }
}
