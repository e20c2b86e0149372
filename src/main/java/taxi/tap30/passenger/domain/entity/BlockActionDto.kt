/*
 * Carries a block action's type as a raw string; @Keep protects the class during code shrinking.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class BlockActionDto(
    val type: String
)
