/*
 * Sets autoChargeEnabled to the flag given at construction. Because it is a RegistrationState
 * function, RegistrationStateMapper can apply it to the full State.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState

class SetAutoChargeEnabled(
    private val enabled: Boolean
) : (RegistrationState) -> RegistrationState {

    override fun invoke(registrationState: RegistrationState): RegistrationState {
        return registrationState.copy(
            autoChargeEnabled = enabled
        )
    }
}
