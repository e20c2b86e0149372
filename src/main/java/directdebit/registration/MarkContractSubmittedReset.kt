/*
 * Returns a copy of the state with bankError set to true and nothing else changed.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State

object MarkContractSubmittedReset : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            bankError = true
        )
    }
}
