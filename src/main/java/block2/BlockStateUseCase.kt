/*
 * Fetches the block state from the repository and caches it in the holder before returning it, so
 * the holder matches the last fetch. setBlockState writes to the holder directly, null included.
 */
package block2

import app.block.BlockStateHolder
import app.block2.BlockRepository
import taxi.tap30.passenger.feature.block.BlockState

class BlockStateUseCase(
    private val blockDataStore: BlockStateHolder,
    private val blockRepository: BlockRepository
) {
    suspend fun getBlockState(): BlockState? {
        val blockState = blockRepository.getBlockState()
        blockDataStore.setState(blockState)
        return blockState
    }

    fun setBlockState(blockState: BlockState?) {
        blockDataStore.setState(blockState)
    }
}
