package app.block2

import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.BlockState

/**
 * The account's block state and the payment that lifts the block.
 */
interface BlockRepository {

    suspend fun getBlockPaymentInfo(source: BlockPaymentSource): BlockPayment

    suspend fun getBlockState(): BlockState?
}
