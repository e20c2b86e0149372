/*
 * Pairs an optional hint with an optional block action, and either one may be null.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class BlockStateDto(
    val hint: String?,
    val actionDto: BlockActionDto?
)
