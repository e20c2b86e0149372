/*
 * Replaces selectedBank with the bank given at construction. As a RegistrationState function, it
 * can be applied to the whole State through RegistrationStateMapper.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import taxi.tap30.passenger.datastore.Bank

class SetBank(private val bank: Bank) : (RegistrationState) -> RegistrationState {

    override fun invoke(registrationState: RegistrationState): RegistrationState {
        return registrationState.copy(
            selectedBank = bank
        )
    }
}
