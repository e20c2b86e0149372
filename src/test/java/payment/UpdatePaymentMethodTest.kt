/*
 * Checks UpdatePaymentMethod with in-memory fakes. Rides serves as both ride source and ride
 * setter over one state flow. Server records each update call and replies with a fixed ride and a
 * transaction whose token carries the amount, and a Task counts payment-setting refreshes. A
 * successful execute sends the ride id, method and amount, stores the server's ride, returns the
 * method with the transaction, and refreshes the setting once. With no ride, execute fails before
 * the server is called.
 */
package payment

import app.remote.RidePaymentService
import app.ride.observers.RideSetter
import app.ride.observers.RideSource
import app.task.Task
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Ride

/** Changing the ride's payment method: the server takes the method and the share, the ride store gets its answer. */
class UpdatePaymentMethodTest {

    /**
     * Builds a Ride from JSON with Gson, so only the id, payment method and passenger share are
     * set.
     */
    private fun ride(method: String) = Gson().fromJson("""{"id":"r1","paymentMethod":"$method","passengerShare":12000}""", Ride::class.java)

    private class Rides(ride: Ride?) : RideSource, RideSetter {
        val flow = MutableStateFlow(ride)
        // The flow may hold null for the no-ride case, and the cast lets that null reach
        // UpdatePaymentMethod through a non-null type.
        @Suppress("UNCHECKED_CAST")
        override fun getRide(): StateFlow<Ride> = flow as StateFlow<Ride>
        override fun setRide(ride: Ride) { flow.value = ride }
    }

    private class Server(private val answer: Ride) : RidePaymentService {
        val sent = mutableListOf<Triple<String, Payment, Int>>()
        override suspend fun updateRidePaymentMethod(rideId: String, payment: Payment, amount: Int): Pair<Ride, PaymentTransaction?> {
            sent += Triple(rideId, payment, amount)
            // The token is t- plus the amount, so an amount of 4000 gives a full URL ending in
            // token=t-4000.
            return answer to PaymentTransaction("https://pay.test/gateway", "t-$amount")
        }
        /**
         * This method errors if it is ever called, so a passing test shows the update never starts
         * a separate payment.
         */
        override suspend fun initPayment(paymentInfo: PaymentInfo): PaymentTransaction = error("not asked")
    }

    @Test
    fun chosenMethodReachesTheServerAndTheRideStore() = runBlocking {
        val rides = Rides(ride("Cash"))
        val server = Server(ride("TapsiWallet"))
        var settingRefreshes = 0
        val update = UpdatePaymentMethod(server, rides, rides, Task { settingRefreshes++ })

        val (method, transaction) = update.execute(PaymentMethod.TapsiWallet, 4000)

        assertEquals(listOf(Triple("r1", Payment(PaymentMethod.TapsiWallet), 4000)), server.sent)
        assertEquals(PaymentMethod.TapsiWallet, method)
        assertEquals("https://pay.test/gateway?token=t-4000", transaction!!.fullUrl())
        assertEquals(PaymentMethod.TapsiWallet, rides.flow.value!!.paymentMethod)
        assertEquals(1, settingRefreshes)
    }

    @Test
    fun withNoRideNothingIsSent() = runBlocking {
        val server = Server(ride("Cash"))
        val failure = runCatching { UpdatePaymentMethod(server, Rides(null), Rides(null), Task { }).execute(PaymentMethod.Cash, 0) }
        assertTrue(failure.isFailure)
        assertTrue(server.sent.isEmpty())
    }
}
