/*
 * Replaces selectedAutoChargeMaxThreshold with the threshold given at construction. As a
 * RegistrationState-to-RegistrationState function, it can be passed to RegistrationStateMapper to
 * update the full State.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold

class SetAutoChargeThreshold(
    private val threshold: AutoChargeMaxThreshold
) : (RegistrationState) -> RegistrationState {

    override fun invoke(registrationState: RegistrationState): RegistrationState {
        return registrationState.copy(
            selectedAutoChargeMaxThreshold = threshold
        )
    }
}
