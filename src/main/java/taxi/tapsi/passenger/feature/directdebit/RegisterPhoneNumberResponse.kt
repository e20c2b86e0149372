/*
 * Tells whether phone-number registration still needs a confirmation step.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class RegisterPhoneNumberResponse(
    val confirmationRequired: Boolean
)
