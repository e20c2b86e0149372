/*
 * Returns a copy of the state in which the registration, contract-submission and payment-result
 * resources have each gone through the resource package's clearErrors, with every other field
 * carried over unchanged.
 */
package directdebit.registration

import resource.clearErrors
import directdebit.registration.DirectDebitRegistrationViewModel.State

object ClearAllErrors : (State) -> State {

    override fun invoke(state: State): State {
        val clearedRegistration = state.registrationState.clearErrors()
        val clearedPayment = state.paymentResult.clearErrors()
        return state.copy(
            registrationState = clearedRegistration,
            contractSubmission = state.contractSubmission.clearErrors(),
            paymentResult = clearedPayment
        )
    }
}
