/*
 * Returns a copy of the state whose contractSubmission is set to Loading, with all other fields
 * kept as they were.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Loading

object ClearContractSubmissionError : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            contractSubmission = Loading
        )
    }
}
