/*
 * Records a failed contract submission in two steps. The view model's errorParser turns the
 * throwable into a parsed error, and then both are stored together as a Failure in
 * contractSubmission.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import resource.Failure

class SetContractSubmitError(private val error: Throwable, private val viewModel: DirectDebitRegistrationViewModel) : (State) -> State {

    override fun invoke(state: State): State {
        val parsedError = viewModel.errorParser.parse(error)
        return state.copy(
            contractSubmission = Failure(error, parsedError)
        )
    }
}
