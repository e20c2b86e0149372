/*
 * Changes the current ride's payment method on the server, refreshes the payment settings and
 * stores the returned ride. It returns the chosen method together with any transaction the server
 * sent back.
 */
package payment

import app.remote.RidePaymentService
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import app.ride.observers.getRideId
import app.task.Task
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentTransaction

class UpdatePaymentMethod(
    private val paymentRepository: RidePaymentService,
    private val setRideUseCase: RideSetter,
    private val getRideUseCase: RideSource,
    private val fetchPaymentSetting: Task,
) {
    suspend fun execute(
        paymentMethod: PaymentMethod,
        finalPrice: Int,
    ): Pair<PaymentMethod, PaymentTransaction?> {
        // A current ride id must exist, or the !! throws.
        val rideId = getRideUseCase.getRideId()!!
        val selectedPaymentMethod = Payment(paymentMethod)
        val (updatedRide, transaction) = paymentRepository.updateRidePaymentMethod(
            rideId,
            selectedPaymentMethod,
            finalPrice
        )
        // These run only after the remote update returns, so a failed request leaves both the
        // settings and the stored ride unchanged.
        fetchPaymentSetting.execute()
        setRideUseCase.setRide(updatedRide)
        return paymentMethod to transaction
    }

}
