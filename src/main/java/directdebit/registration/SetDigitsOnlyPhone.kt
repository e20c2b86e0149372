/*
 * Stores a normalized phone number in phoneDigits and clears phoneDigitsError in the same copy.
 */
package directdebit.registration

import app.page.digitsOnly
import directdebit.registration.DirectDebitRegistrationViewModel.State

class SetDigitsOnlyPhone(
    private val phoneNumber: String?
) : (State) -> State {
    override fun invoke(state: State): State {
        // The digitsOnly result is cut to its first 10 characters, and a null phoneNumber gives
        // null digits.
        val digits = phoneNumber?.digitsOnly()?.take(10)
        return state.copy(
            phoneDigits = digits,
            phoneDigitsError = false
        )
    }
}
