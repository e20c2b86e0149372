/*
 * Holds one flag saying whether a registration still needs confirmation.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class DirectDebitRegistration(
    val confirmationRequired: Boolean
)
