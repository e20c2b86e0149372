/*
 * Builds the per-method payment view for a ride. It gives BNPL, Tapsi wallet, IPG, direct debit
 * and cash each a PaymentMethodStatus, worked out from the same PaymentSetting and passenger
 * share. getPaymentInfo is the only public entry and calls one private status function per method.
 * Each of those recomputes sufficiency through isBNPLSufficient or isTapsiWalletSufficient, so
 * nothing is cached or shared between calls. The attempt counter only affects the wallet, IPG and
 * direct debit entries, where zero and non-zero lead to different statuses.
 */
package payment

import app.mapper.isBNPLSufficient
import app.mapper.isTapsiWalletSufficient
import payment3.PaymentData
import payment3.PaymentMethodInfo
import payment3.PaymentMethodStatus
import payment3.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.DirectDebit
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting

class PaymentInfoFactory {

    /**
     * Without a BNPL contract the result is Loading. With one, the contract balance is carried in
     * either Available or InSufficient, depending on whether BNPL covers the passenger share.
     */
    private fun getBnplStatus(paymentSetting: PaymentSetting, passengerShare: Long): PaymentMethodStatus {

        return paymentSetting.bnplInfo.contract?.let {
            val isBnplAvailable = paymentSetting.isBNPLSufficient(passengerShare)
            when {
                // This branch is checked before sufficiency, so a pending recharge reminder yields
                // Unknown even when the balance would cover the share.
                it.recharge.reminder != null -> PaymentMethodStatus.Unknown
                isBnplAvailable -> PaymentMethodStatus.Available(it.balance)
                else -> PaymentMethodStatus.InSufficient(it.balance)
            }
        } ?: PaymentMethodStatus.Loading

    }

    /**
     * Cash is Loading only when neither BNPL nor the wallet covers the share; otherwise it is
     * Available with a zero amount.
     */
    private fun getCashStatus(paymentSetting: PaymentSetting, passengerShare: Long): PaymentMethodStatus {

        val isBnplAvailable = paymentSetting.isBNPLSufficient(passengerShare)
        val isTapsiWalletAvailable = paymentSetting.isTapsiWalletSufficient(passengerShare)

        return if (!isBnplAvailable && !isTapsiWalletAvailable) PaymentMethodStatus.Loading
        else PaymentMethodStatus.Available(0L)
    }

    private fun getDirectDebitStatus(
        paymentSetting: PaymentSetting,
        passengerShare: Long,
        attempt: Int
    ): PaymentMethodStatus {

        val isTapsiWalletAvailable = paymentSetting.isTapsiWalletSufficient(passengerShare)
        // Since && binds tighter than ||, this reads as (wallet covers share and first attempt) or
        // no direct debit info. The !! calls below depend on the null check here, because they
        // only run in the else branch.
        return if (isTapsiWalletAvailable && attempt == 0 || paymentSetting.directDebitInfo == null)
            PaymentMethodStatus.Loading
        else
            when (paymentSetting.directDebitInfo!!.status) {
                DirectDebit.Status.DailyLimitReached -> PaymentMethodStatus.Unknown
                DirectDebit.Status.Expired -> PaymentMethodStatus.Disabled
                DirectDebit.Status.Inactive -> PaymentMethodStatus.Unavailable
                else -> PaymentMethodStatus.Available(
                    paymentSetting.directDebitInfo!!.maxTransactionAmount.value.toLong()
                )
            }
    }

    private fun getIpgStatus(
        paymentSetting: PaymentSetting,
        passengerShare: Long,
        attempt: Int
    ): PaymentMethodStatus {
        val isTapsiWalletAvailable = paymentSetting.isTapsiWalletSufficient(passengerShare)

        // IPG is Loading when the wallet covers the share on the first attempt, or when
        // directDebitIsActive is false. Otherwise it reports the wallet credit amount, not a
        // gateway limit.
        return if (isTapsiWalletAvailable && attempt == 0 || !paymentSetting.directDebitIsActive)
            PaymentMethodStatus.Loading
        else PaymentMethodStatus.Available(paymentSetting.tapsiCreditInfo.amount)

    }

    private fun getTapsiWalletStatus(
        paymentSetting: PaymentSetting,
        passengerShare: Long,
        attempt: Int
    ): PaymentMethodStatus {

        val isTapsiWalletAvailable = paymentSetting.isTapsiWalletSufficient(passengerShare)

        // The wallet is Loading only while direct debit is active and either the wallet falls
        // short or attempt is non-zero. When direct debit is inactive, the wallet is always
        // Available with its credit amount.
        return if (paymentSetting.directDebitIsActive && (!isTapsiWalletAvailable || attempt != 0))
            PaymentMethodStatus.Loading
        else PaymentMethodStatus.Available(paymentSetting.tapsiCreditInfo.amount)
    }

    /**
     * ridePaymentMethod is the ride's method as stored, not the resolved one.
     */
    fun getPaymentInfo(rideAndPaymentSetting: RideAndPaymentSetting, attempt: Int): PaymentData {
        // All five entries read the same paymentSetting and passengerShare. Only the wallet, IPG
        // and direct debit entries receive attempt.
        return PaymentData(
            ridePaymentMethod = rideAndPaymentSetting.ridePaymentMethod,
            bnplItem = PaymentMethodInfo(
                method = PaymentMethod.BNPL,
                status = getBnplStatus(
                    paymentSetting = rideAndPaymentSetting.paymentSetting,
                    passengerShare = rideAndPaymentSetting.passengerShare
                )
            ),
            tapsiWallet = PaymentMethodInfo(
                method = PaymentMethod.TapsiWallet,
                status = getTapsiWalletStatus(
                    paymentSetting = rideAndPaymentSetting.paymentSetting,
                    passengerShare = rideAndPaymentSetting.passengerShare,
                    attempt = attempt
                )
            ),
            ipgMethod = PaymentMethodInfo(
                method = PaymentMethod.IPG,
                status = getIpgStatus(
                    paymentSetting = rideAndPaymentSetting.paymentSetting,
                    passengerShare = rideAndPaymentSetting.passengerShare,
                    attempt = attempt
                )
            ),
            directDebit = PaymentMethodInfo(
                method = PaymentMethod.DirectDebit,
                status = getDirectDebitStatus(
                    paymentSetting = rideAndPaymentSetting.paymentSetting,
                    passengerShare = rideAndPaymentSetting.passengerShare,
                    attempt = attempt
                )
            ),
            cashItem = PaymentMethodInfo(
                method = PaymentMethod.Cash,
                status = getCashStatus(
                    paymentSetting = rideAndPaymentSetting.paymentSetting,
                    passengerShare = rideAndPaymentSetting.passengerShare
                )
            )
        )
    }
}
