/*
 * Replaces selectedContractDuration with the duration given at construction and keeps the other
 * registration fields. It can be applied to the full State through RegistrationStateMapper.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import taxi.tap30.passenger.datastore.ContractDuration

class SetContractDuration(
    private val duration: ContractDuration
) : (RegistrationState) -> RegistrationState {

    override fun invoke(registrationState: RegistrationState): RegistrationState {
        return registrationState.copy(
            selectedContractDuration = duration
        )
    }
}
