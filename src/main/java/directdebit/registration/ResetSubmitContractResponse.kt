/*
 * Stateless singleton that sets submitContractResponse to Success(SubmitContractResponse.Success)
 * whatever it held before, leaving the other State fields unchanged.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Success
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

internal object ResetSubmitContractResponse : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            submitContractResponse = Success(SubmitContractResponse.Success),
        )
    }
}
