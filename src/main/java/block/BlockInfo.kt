/*
 * Carries one block status, the action type, whether the increase-amount button is enabled and an
 * optional hint.
 */
package block

import taxi.tap30.passenger.feature.block.BlockType

data class BlockInfo(
    val isBlocked: Boolean,
    val blockAction: BlockType,
    val increaseAmountButtonEnable: Boolean,
    val hint: String?
)
