/*
 * Response envelope that nests the payment DTO under a transaction field.
 */
package taxi.tap30.passenger.feature.block.api

import androidx.annotation.Keep

@Keep
internal data class BlockPaymentResponseDto(val transaction: BlockPaymentDto)
