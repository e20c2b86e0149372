/*
 * Fetches block payment info and block state from the remote API, unwrapping each response's data
 * and mapping it into the domain types.
 */
package app.block2

import block.toBlockPayment
import block.toBlockState
import app.block3.BlockApi
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.BlockState

class RemoteBlockRepository(
    private val blockApi: BlockApi
) : BlockRepository {

    override suspend fun getBlockPaymentInfo(source: BlockPaymentSource): BlockPayment {

        return blockApi.blockPaymentInfo(source)
            .data.transaction.toBlockPayment()
    }

    override suspend fun getBlockState(): BlockState? {

        // Returns null when the response holds no block state, rather than failing.
        return blockApi.getBlockState()
            .data.blockState?.toBlockState()
    }
}
