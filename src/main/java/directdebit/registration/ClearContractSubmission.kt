/*
 * Returns a copy of the state whose contractSubmission is reset to Idle, with every other field
 * kept.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Idle

object ClearContractSubmission : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            contractSubmission = Idle
        )
    }
}
