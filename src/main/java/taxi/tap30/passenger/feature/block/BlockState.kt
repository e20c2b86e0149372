/*
 * Pairs an optional hint text with the BlockType action of a block.
 */
package taxi.tap30.passenger.feature.block

import androidx.annotation.Keep

@Keep
data class BlockState(val hint: String?, val action: BlockType)
