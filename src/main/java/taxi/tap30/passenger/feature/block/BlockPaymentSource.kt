/*
 * Carries one BlockPlatform value as the source of a block payment.
 */
package taxi.tap30.passenger.feature.block

import androidx.annotation.Keep

@Keep
data class BlockPaymentSource(val source: BlockPlatform)
