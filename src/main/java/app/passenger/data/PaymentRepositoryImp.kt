/*
 * Backs RidePaymentService with PaymentApi through two suspend calls. Each builds a request DTO
 * with app.mapper functions, awaits the api, casts the untyped response data to its DTO and maps
 * the result back to domain entities.
 */
package app.passenger.data

import app.mapper.mapToInitPaymentRequestDto
import app.mapper.mapToPaymentDto
import app.mapper.mapToPaymentTransaction
import app.mapper.toRide
import app.remote.RidePaymentService
import taxi.tap30.api.InitPaymentResponseDto
import taxi.tap30.api.PaymentApi
import taxi.tap30.api.UpdatePaymentMethodRequestDto
import taxi.tap30.api.UpdatePaymentMethodResponseDto
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Ride

class PaymentRepositoryImp(val api: PaymentApi) : RidePaymentService {

    override suspend fun updateRidePaymentMethod(rideNumber: String, info: Payment, tapsiCreditAmount: Int): Pair<Ride, PaymentTransaction?> {
        // The credit amount is folded into the payment DTO together with info, and the ride number
        // travels as a separate api argument.
        val response = api.updatePaymentMethod(rideNumber, UpdatePaymentMethodRequestDto(mapToPaymentDto(info, tapsiCreditAmount)))
        // The ride is always mapped. The transaction is optional in the reply, so the second
        // member of the pair is null when the update produced none.
        return (response.data as UpdatePaymentMethodResponseDto).let { Pair(it.ride.toRide(), it.paymentTransaction?.mapToPaymentTransaction()) }
    }

    override suspend fun initPayment(info: PaymentInfo): PaymentTransaction {
        return api.initiatePayment(mapToInitPaymentRequestDto(info)).let {
            (it.data as InitPaymentResponseDto).paymentTransaction.mapToPaymentTransaction()
        }
    }
}
