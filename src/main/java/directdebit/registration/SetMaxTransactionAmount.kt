/*
 * Registration-state update that replaces only the selected maximum transaction amount with the
 * given one, keeping all other selections.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import taxi.tap30.passenger.datastore.MaxTransactionAmount

internal class SetMaxTransactionAmount(
    private val amount: MaxTransactionAmount
) : (RegistrationState) -> RegistrationState {

    override fun invoke(state: RegistrationState): RegistrationState {
        return state.copy(selectedMaxTransactionAmount = amount)
    }
}
