/*
 * Decides whether the passenger share can be paid with the chosen method, which is the explicit
 * method or otherwise the ride's stored one. A payable case returns Sufficient with the share as
 * its price. Every shortfall goes through buildPaymentStatus, which returns InSufficient with the
 * method the passenger should pay by. IPG and direct debit requests switch to a Sufficient wallet
 * result whenever the wallet covers the share. The wallet case additionally requires attempt to be
 * zero. No state is kept between calls.
 */
package payment

import app.mapper.isBNPLSufficient
import app.mapper.isTapsiWalletSufficient
import payment3.PaymentResult
import payment3.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Tip

class PaymentStatusCalculator {
    /**
     * DirectDebit is chosen only when the debit is Active and the cash method came from the ride
     * itself rather than from the caller; every other case gets IPG.
     */
    private fun chooseFallbackMethod(
        isDirectDebitActive: Boolean,
        method: PaymentMethod?
    ) = if (isDirectDebitActive && method == null) PaymentMethod.DirectDebit else PaymentMethod.IPG
    /**
     * Worked example of the amount: with credit 3000, share 5000 and attempt 2000, the shortfall
     * is 5000 - 3000 = 2000, so passengerShare is 2000 + 2000 = 4000. With credit of 5000 or more,
     * only attempt remains.
     */
    private fun buildPaymentStatus(
        method: PaymentMethod,
        paymentSetting: PaymentSetting,
        passengerShare: Long,
        passengerPrice: Long,
        tip: Tip,
        attempt: Int
    ) = PaymentResult.InSufficient(
        paymentMethod = method,
        price = passengerPrice.toInt(),
        tip = tip.amount,
        balance = paymentSetting.tapsiCreditInfo.amount,
        // the wallet credit missing for the passenger share, plus the top-up the passenger chose
        // (ChangePaymentViewModel passes its top-up value as attempt)
        passengerShare = attempt + (if (paymentSetting.tapsiCreditInfo.amount < passengerShare) passengerShare - paymentSetting.tapsiCreditInfo.amount else 0L)
    )

    fun getPaymentStatus(
        rideWithPaymentSetting: RideAndPaymentSetting,
        method: PaymentMethod? = null,
        attempt: Int = 0,
    ): PaymentResult {

        val isBnplAvailable =
            rideWithPaymentSetting.paymentSetting.isBNPLSufficient(rideWithPaymentSetting.passengerShare)

        val isTapsiWalletAvailable =
            rideWithPaymentSetting.paymentSetting.isTapsiWalletSufficient(rideWithPaymentSetting.passengerShare)

        val isDirectDebitActive =
            rideWithPaymentSetting.paymentSetting.directDebitInfo?.status === DirectDebit.Status.Active

        // An explicitly passed method takes precedence over the one stored on the ride.
        val ridePaymentMethod = method ?: rideWithPaymentSetting.ridePaymentMethod

        return when (ridePaymentMethod) {
            // BNPL is reported Sufficient without checking isBNPLSufficient.
            PaymentMethod.BNPL -> {
                PaymentResult.Sufficient(paymentMethod = PaymentMethod.BNPL, price = rideWithPaymentSetting.passengerShare)
            }

            PaymentMethod.Cash -> {
                // Cash is payable when BNPL or the wallet covers the share; otherwise it falls
                // back through chooseFallbackMethod.
                if (isBnplAvailable || isTapsiWalletAvailable)
                    PaymentResult.Sufficient(paymentMethod = ridePaymentMethod, price = rideWithPaymentSetting.passengerShare)
                else
                    buildPaymentStatus(
                        method = chooseFallbackMethod(isDirectDebitActive, method),
                        paymentSetting = rideWithPaymentSetting.paymentSetting,
                        passengerShare = rideWithPaymentSetting.passengerShare,
                        passengerPrice = rideWithPaymentSetting.passengerPrice,
                        tip = rideWithPaymentSetting.tip,
                        attempt = attempt,
                    )
            }

            PaymentMethod.TapsiWallet -> {
                // Any non-zero attempt forces the InSufficient path, even when the wallet would
                // cover the share.
                if (isTapsiWalletAvailable && attempt == 0)
                    PaymentResult.Sufficient(paymentMethod = ridePaymentMethod, price = rideWithPaymentSetting.passengerShare)
                else buildPaymentStatus(
                    method = if (isDirectDebitActive) PaymentMethod.DirectDebit else PaymentMethod.IPG,
                    paymentSetting = rideWithPaymentSetting.paymentSetting,
                    passengerShare = rideWithPaymentSetting.passengerShare,
                    passengerPrice = rideWithPaymentSetting.passengerPrice,
                    tip = rideWithPaymentSetting.tip,
                    attempt = attempt,
                )
            }

            PaymentMethod.IPG -> {
                // Unlike the wallet branch, attempt is ignored here, so a sufficient wallet always
                // replaces IPG.
                if (isTapsiWalletAvailable)
                    PaymentResult.Sufficient(paymentMethod = PaymentMethod.TapsiWallet, price = rideWithPaymentSetting.passengerShare)
                else buildPaymentStatus(
                    method = PaymentMethod.IPG,
                    paymentSetting = rideWithPaymentSetting.paymentSetting,
                    passengerShare = rideWithPaymentSetting.passengerShare,
                    passengerPrice = rideWithPaymentSetting.passengerPrice,
                    tip = rideWithPaymentSetting.tip,
                    attempt = attempt,
                )
            }

            PaymentMethod.DirectDebit -> {
                // A sufficient wallet replaces direct debit whatever the attempt; otherwise the
                // shortfall is reported against DirectDebit.
                if (isTapsiWalletAvailable)
                    PaymentResult.Sufficient(paymentMethod = PaymentMethod.TapsiWallet, price = rideWithPaymentSetting.passengerShare)
                else buildPaymentStatus(
                    method = PaymentMethod.DirectDebit,
                    paymentSetting = rideWithPaymentSetting.paymentSetting,
                    passengerShare = rideWithPaymentSetting.passengerShare,
                    passengerPrice = rideWithPaymentSetting.passengerPrice,
                    tip = rideWithPaymentSetting.tip,
                    attempt = attempt,
                )
            }
        }
    }
}
