/*
 * Turns the current ride and the stored payment setting into a payment badge for the ride's
 * passenger share. execute drops null rides and combines them with the payment-setting flow. Once
 * both flows have emitted, a new badge is computed whenever either one emits, and a badge equal to
 * the previous one is not emitted again.
 */
package app.pricing2

import app.credit2.CreditDataStore
import app.di2.Strings
import app.mapper.isBNPLSufficient
import app.mapper.isTapsiWalletSufficient
import payment3.GallaRoPaymentBadge
import app.ride.observers.RideSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.PaymentMethod

class GallaRoBadgesState(
    private val creditDataStore: CreditDataStore,
    private val rideUseCase: RideSource
) {
    fun execute(): Flow<GallaRoPaymentBadge> = rideUseCase.getRide()
        .filterNotNull()
        .combine(creditDataStore.paymentSetting) { ride, paymentSetting ->
            val bnplSufficient = paymentSetting != null && paymentSetting.isBNPLSufficient(
                ride.passengerShare
            )
            val tapsiWalletSufficient = paymentSetting != null && paymentSetting.isTapsiWalletSufficient(
                ride.passengerShare
            )

            // Wallet and BNPL rides get a green badge whatever their balances. For cash rides the
            // two flags choose the badge: for example, an enough wallet balance with a short BNPL
            // balance gives the red cash badge with a change-method button.
            when {
                ride.paymentMethod == PaymentMethod.TapsiWallet -> GallaRoPaymentBadge(
                    price = ride.passengerShare,
                    isLoading = false,
                    greenBadgeRes = Strings.enough_credit_balance
                )

                ride.paymentMethod == PaymentMethod.BNPL -> GallaRoPaymentBadge(
                    price = ride.passengerShare,
                    isLoading = false,
                    greenBadgeRes = Strings.enough_bnpl_balance
                )

                bnplSufficient && tapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> GallaRoPaymentBadge(
                    price = ride.passengerShare,
                    isLoading = false,
                    redBadgeRes = Strings.cash,
                    buttonTextRes = Strings.change_payment_method
                )

                bnplSufficient && !tapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> GallaRoPaymentBadge(
                    price = ride.passengerShare,
                    isLoading = false,
                    redBadgeRes = Strings.cash,
                    buttonTextRes = Strings.change_payment_method
                )

                !bnplSufficient && tapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> GallaRoPaymentBadge(
                    price = ride.passengerShare,
                    isLoading = false,
                    redBadgeRes = Strings.cash,
                    buttonTextRes = Strings.change_payment_method
                )

                // Only when neither balance covers the share does a cash ride get the
                // not_enough_baance badge with the pay button. The four cash branches cover every
                // pair of flags, so only a payment method other than wallet, BNPL or cash reaches
                // the loading badge below.
                !bnplSufficient && !tapsiWalletSufficient && ride.paymentMethod == PaymentMethod.Cash -> GallaRoPaymentBadge(
                    price = ride.passengerShare,
                    isLoading = false,
                    redBadgeRes = Strings.not_enough_baance,
                    buttonTextRes = Strings.pay
                )

                else -> GallaRoPaymentBadge(
                    price = ride.passengerShare,
                    isLoading = true,
                    buttonTextRes = Strings.empty
                )
            }
        }.distinctUntilChanged()
}
