/*
 * Holds the redirect link that a block payment request returns to the screen.
 */
package taxi.tap30.passenger.feature.block

import androidx.annotation.Keep

@Keep
data class BlockPayment(
    val redirectLink: String,
)
