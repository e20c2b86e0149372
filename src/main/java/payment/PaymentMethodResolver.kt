/*
 * Picks the payment method to mark as selected for a ride. It starts from the requested method, or
 * the ride's stored method when none is given, and adjusts it using BNPL and wallet sufficiency,
 * the direct debit status and the attempt count. No state is kept, so the result depends only on
 * the arguments.
 */
package payment

import app.mapper.isBNPLSufficient
import app.mapper.isTapsiWalletSufficient
import payment3.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tap30.passenger.domain.entity.PaymentMethod

class PaymentMethodResolver {
    /**
     * The fallback priority for a cash ride is cash, then an active direct debit, then IPG when
     * the daily limit is reached, and finally the wallet.
     */
    private fun selectCashAlternative(
        isCashAvailable: Boolean,
        isDirectDebitActive: Boolean,
        isDailyLimitReached: Boolean
    ) = if (isCashAvailable) {
        PaymentMethod.Cash
    } else if (isDirectDebitActive) {
        PaymentMethod.DirectDebit
    } else if (isDailyLimitReached) {
        PaymentMethod.IPG
    } else {
        PaymentMethod.TapsiWallet
    }

    fun getSelectedItem(
        rideAndPaymentSetting: RideAndPaymentSetting,
        method: PaymentMethod?,
        attempt: Int = 0,
    ): PaymentMethod {
        val isBnplAvailable = rideAndPaymentSetting.paymentSetting.isBNPLSufficient(rideAndPaymentSetting.passengerShare)
        val isTapsiWalletAvailable = rideAndPaymentSetting.paymentSetting.isTapsiWalletSufficient(rideAndPaymentSetting.passengerShare)
        val isDirectDebitActive = rideAndPaymentSetting.paymentSetting.directDebitInfo?.status === DirectDebit.Status.Active
        val isDailyLimitReached = rideAndPaymentSetting.paymentSetting.directDebitInfo?.status === DirectDebit.Status.DailyLimitReached
        // Cash counts as usable when either BNPL or the wallet covers the passenger share.
        val isCashAvailable = isBnplAvailable || isTapsiWalletAvailable

        return when (method ?: rideAndPaymentSetting.ridePaymentMethod) {
            PaymentMethod.BNPL -> PaymentMethod.BNPL
            PaymentMethod.Cash -> selectCashAlternative(isCashAvailable, isDirectDebitActive, isDailyLimitReached)
            PaymentMethod.TapsiWallet, PaymentMethod.DirectDebit -> when {
                // A non-zero attempt moves the choice off the wallet even when it is sufficient.
                // For example, with a sufficient wallet and an Active debit, attempt 0 gives
                // TapsiWallet and attempt 1 gives DirectDebit.
                isDirectDebitActive && (!isTapsiWalletAvailable || attempt > 0) -> PaymentMethod.DirectDebit
                isDailyLimitReached && (!isTapsiWalletAvailable || attempt > 0) -> PaymentMethod.IPG
                else -> PaymentMethod.TapsiWallet
            }
            PaymentMethod.IPG -> when {
                // A requested IPG falls back to the wallet only on the first attempt and only if
                // the wallet covers the share.
                isTapsiWalletAvailable && attempt == 0 -> PaymentMethod.TapsiWallet
                else -> PaymentMethod.IPG
            }
        }
    }
}
