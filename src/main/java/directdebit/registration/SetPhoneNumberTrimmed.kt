/*
 * Stores a sanitized PhoneNumber and clears phoneNumberError in one copy of the state.
 */
package directdebit.registration

import app.model.PhoneNumber
import directdebit.registration.DirectDebitRegistrationViewModel.State

class SetPhoneNumberTrimmed(
    private val phoneNumber: String?
) : (State) -> State {

    override fun invoke(state: State): State {
        // Keeps the leading run of digits and '+' signs and stops at the first other character,
        // then keeps at most 11 characters. For example, "12+34-56" becomes "12+34", and a null
        // input gives a null phoneNumber.
        val sanitized = phoneNumber?.let {
            PhoneNumber(
                it.takeWhile { char ->
                    char.isDigit() || char == '+'
                }.take(11)
            )
        }
        return state.copy(phoneNumber = sanitized, phoneNumberError = false)
    }
}
