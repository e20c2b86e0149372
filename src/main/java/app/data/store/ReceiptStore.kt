/*
 * Keeps the latest ride receipt with no reset; getRideReceipt collectors get the current receipt
 * at once, or suspend until setReceipt supplies one.
 */
package app.data.store

import app.riderequest.RideRemoteSource
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.domain.entity.Receipt

internal class ReceiptStore : RideRemoteSource {

    private val receipt = ConflatedBroadcastChannel<Receipt>()

    override fun getRideReceipt(): Flow<Receipt> = flow { emitAll(receipt.openSubscription()) }

    override fun setReceipt(receipt: Receipt) {
        this.receipt.trySend(receipt)
    }
}
