package payment

import org.junit.Assert.assertEquals
import org.junit.Test
import payment3.PaymentResult
import payment3.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus

/** Wallet and top-up: what the passenger pays online for a ride share the wallet can't cover, plus a chosen top-up. */
class PaymentStatusCalculatorTest {

    private fun ride(credit: Long, method: PaymentMethod) = RideAndPaymentSetting(
        passengerShare = 50_000,
        passengerPrice = 60_000,
        ridePaymentMethod = method,
        paymentSetting = PaymentSetting(CreditInfo("$credit", credit, listOf(20_000, 50_000)), BNPLUserSetting(null, false, null, 7), null),
        tip = Tip(null, TipStatus.UNTIPPED),
    )

    private val calculator = PaymentStatusCalculator()

    @Test
    fun walletPaysWhenItCoversTheShareAndATopUpGoesOnline() {
        assertEquals(PaymentResult.Sufficient(PaymentMethod.TapsiWallet, 50_000), calculator.getPaymentStatus(ride(80_000, PaymentMethod.TapsiWallet)))

        // A 20,000 top-up is paid online through the bank gateway even though the wallet covers the share.
        val topUp = calculator.getPaymentStatus(ride(80_000, PaymentMethod.TapsiWallet), PaymentMethod.TapsiWallet, 20_000) as PaymentResult.InSufficient
        assertEquals(PaymentMethod.IPG, topUp.paymentMethod)
        assertEquals(20_000L, topUp.passengerShare)
    }

    @Test
    fun shortWalletPaysTheShortfallPlusTheTopUpOnline() {
        val short = calculator.getPaymentStatus(ride(30_000, PaymentMethod.TapsiWallet)) as PaymentResult.InSufficient
        assertEquals(20_000L, short.passengerShare)
        assertEquals(30_000L, short.balance)

        val withTopUp = calculator.getPaymentStatus(ride(30_000, PaymentMethod.TapsiWallet), PaymentMethod.TapsiWallet, 50_000) as PaymentResult.InSufficient
        assertEquals(70_000L, withTopUp.passengerShare)

        // Cash needs no online payment while the wallet covers the share.
        assertEquals(PaymentResult.Sufficient(PaymentMethod.Cash, 50_000), calculator.getPaymentStatus(ride(50_000, PaymentMethod.Cash)))
    }
}
