/*
 * Returns a copy of the state with bankError set to false and all else unchanged.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State

object ResetContractState : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            bankError = false
        )
    }
}
