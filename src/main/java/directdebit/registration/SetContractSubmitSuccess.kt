/*
 * Stores SubmitContractResponse.Success inside a Success resource. This is the exact value
 * ContractSubmissionCollector checks for before it fetches the contract again.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Success
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

object SetContractSubmitSuccess : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            contractSubmission = Success(SubmitContractResponse.Success)
        )
    }
}
