/*
 * Stores SubmitContractResponse.Failure wrapped in a Success resource as contractSubmission.
 * ContractSubmissionCollector applies this once a fetched contract reports Registered.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Success
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

object SetContractSubmitSuccessFromResponse : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            contractSubmission = Success(SubmitContractResponse.Failure)
        )
    }
}
