/*
 * Pairs a phone number with an ssn value for registration.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class RegisterPhoneNumberRequest(
    val phoneNumber: String,
    val ssn: String
)
