/*
 * A request body that pairs a phone number with its confirmation code.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class ConfirmPhoneNumberRequest(
    val phoneNumber: String,
    val code: String,
)
