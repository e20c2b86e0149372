/*
 * Network form of a payment result, carrying only the redirect link.
 */
package taxi.tap30.passenger.feature.block.api

import androidx.annotation.Keep

@Keep
internal data class BlockPaymentDto(
    val redirectLink: String,
)
