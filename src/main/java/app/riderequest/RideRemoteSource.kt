package app.riderequest

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.Receipt

/** Keeps the latest ride receipt for the receipt screen. */
interface RideRemoteSource {
    fun getRideReceipt(): Flow<Receipt>

    fun setReceipt(receipt: Receipt)
}
