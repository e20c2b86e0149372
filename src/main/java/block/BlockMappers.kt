/*
 * Converts network block DTOs into the feature's block models. Any action that is missing or has
 * an unrecognised type maps to DEFAULT, so callers always get a non-null BlockType.
 */
package block

import taxi.tap30.passenger.domain.entity.BlockActionDto
import taxi.tap30.passenger.domain.entity.BlockStateDto
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockState
import taxi.tap30.passenger.feature.block.BlockType
import taxi.tap30.passenger.feature.block.api.BlockPaymentDto

fun BlockActionDto.toBlockAction(): BlockType {
    // Exact, case-sensitive comparison with the enum name. For example, "payment", an unknown
    // string or a null type all yield DEFAULT.
    return if (type == BlockType.PAYMENT.name) {
        BlockType.PAYMENT
    } else {
        BlockType.DEFAULT
    }
}

internal fun BlockPaymentDto.toBlockPayment(): BlockPayment {
    return BlockPayment(redirectLink = redirectLink)
}

fun BlockStateDto.toBlockState(): BlockState {
    return BlockState(
            hint = hint,
            action = actionDto?.let {
                // A null actionDto skips this call, and the elvis operator supplies DEFAULT
                // instead.
                it.toBlockAction()
            } ?: BlockType.DEFAULT
    )
}
