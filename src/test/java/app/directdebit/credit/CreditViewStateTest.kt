/*
 * Checks CreditViewState's canPay against the minimum charge, and the payment state that
 * LoadingUpdate sets and ClearErrorUpdate clears.
 */
package app.directdebit.credit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Failure
import resource.Idle
import resource.Loading

class CreditViewStateTest {

    @Test
    fun walletTopUpIsPayableFromTheMinimumChargeUp() {
        val state = DebitCreditViewModel.CreditViewState(minimumChargeAmount = 10_000)
        // With a 10 000 minimum, empty text and 9 999 cannot pay, while exactly 10 000 and
        // anything above can.
        assertFalse(state.copy(payableAmount = "").canPay)
        assertFalse(state.copy(payableAmount = "9999").canPay)
        assertTrue(state.copy(payableAmount = "10000").canPay)
        assertTrue(state.copy(payableAmount = "250000").canPay)
    }

    @Test
    fun aPaymentShowsLoadingUntilItsErrorIsCleared() {
        val paying = LoadingUpdate(DebitCreditViewModel.CreditViewState())
        assertEquals(Loading, paying.payment)
        // A Failure payment goes back to Idle once its error is cleared.
        assertEquals(Idle, ClearErrorUpdate(paying.copy(payment = Failure(Exception(), "rejected"))).payment)
    }
}
