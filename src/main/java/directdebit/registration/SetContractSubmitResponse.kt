/*
 * Stores the given submit-contract response, whatever its kind, as a Success in contractSubmission
 * and leaves the rest of the state unchanged.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Success
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

class SetContractSubmitResponse(private val response: SubmitContractResponse) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            contractSubmission = Success(response)
        )
    }
}
