/*
 * Response envelope whose blockState is nullable, so a response may carry no state.
 */
package taxi.tap30.passenger.feature.block.api

import androidx.annotation.Keep

import taxi.tap30.passenger.domain.entity.BlockStateDto

@Keep
internal data class BlockStateResponseDto(val blockState: BlockStateDto?)
