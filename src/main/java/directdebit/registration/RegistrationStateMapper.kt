/*
 * Lifts a RegistrationState transform, such as SetBank, so that it works on the whole State, and
 * stores the result wrapped in Success.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import resource.Success

class RegistrationStateMapper(
    private val transform: (RegistrationState) -> RegistrationState
) : (State) -> State {

    override fun invoke(state: State): State {
        // If registrationState holds no data, the state comes back as it is and transform is never
        // called.
        val registrationState = state.registrationState.data
            ?: return state
        return state.copy(
            registrationState = Success(
                registrationState
                    .let(transform)
            )
        )
    }
}
