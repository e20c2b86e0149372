package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount

class SetMaxDailyTransactionCount(
    private val count: MaxDailyTransactionCount
) : (RegistrationState) -> RegistrationState {

    /**
     * Replaces only the selected maximum daily transaction count; other registration fields are
     * kept unchanged.
     */
    override fun invoke(registrationState: RegistrationState): RegistrationState {
        return registrationState.copy(
            selectedMaxDailyTransactionCount = count
        )
    }
}
