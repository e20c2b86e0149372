/*
 * Fetches ride receipts from the ride service. getReceipt returns a receipt directly, while the
 * use-case coroutine stores the receipt of a finished ride in the remote source.
 */
package app.pricing2

import app.coroutine.AsyncUseCase
import app.remote.RideService
import app.riderequest.RideRemoteSource
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class RideReceiptUseCase(
    private val rideRepository: RideService,
    private val rideReceiptDataStore: RideRemoteSource
) : AsyncUseCase<Ride, Unit>() {

    suspend fun getReceipt(rideId: RideId): Receipt = rideRepository.getRideReceiptDetail(rideId.id)

    override suspend fun coroutine(parameter: Ride) {
        when (parameter.status) {
            RideStatus.FINISHED -> {

                // A failed fetch is caught, so it leaves the stored receipt untouched and only
                // prints the stack trace. A ride in any other status does nothing.
                val useCase = kotlin.runCatching { rideRepository.getRideReceiptDetail(parameter.id.id) }
                if (useCase.isSuccess) {
                    rideReceiptDataStore.setReceipt(useCase.getOrThrow())
                }

                useCase.exceptionOrNull()?.printStackTrace()

            }
            else -> {}
        }
    }
}
