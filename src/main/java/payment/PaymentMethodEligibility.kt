/*
 * Decides from the current ride and payment setting whether a payment method is acceptable for the
 * passenger's share.
 */
package payment

import app.credit2.CreditDataStore
import app.mapper.isBNPLSufficient
import app.mapper.isTapsiWalletSufficient
import app.ride.observers.RideSource
import taxi.tap30.passenger.domain.entity.PaymentMethod

/**
 *  Find out selected payment method eligibility
 */
class PaymentMethodEligibility(
    private val creditDataStore: CreditDataStore,
    private val rideUseCase: RideSource
) {

    fun execute(selectedPaymentMethod: PaymentMethod? = null): Boolean {
        // Both stored values must already be present, or the !! throws.
        val paymentOption = creditDataStore.paymentSetting.value!!
        val ride = rideUseCase.ride.value!!

        // When no method is passed, the ride's current method is checked.
        val paymentMethod = selectedPaymentMethod ?: ride.paymentMethod

        val isBnplSufficient = paymentOption.isBNPLSufficient(ride.passengerShare)
        val isTapsiWalletSufficient = paymentOption.isTapsiWalletSufficient(ride.passengerShare)

        // Since && binds tighter than ||, this means cash when neither BNPL nor the wallet covers
        // the share, or any of wallet, IPG and direct debit; any other method gives false.
        return paymentMethod == PaymentMethod.Cash &&
                (!isBnplSufficient && !isTapsiWalletSufficient) ||
                listOf(PaymentMethod.TapsiWallet, PaymentMethod.IPG, PaymentMethod.DirectDebit).contains(
                    paymentMethod
                )
    }
}
