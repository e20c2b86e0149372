/*
 * Suspending calls that start a payment and change a ride's payment method.
 */
package app.remote;

import taxi.tap30.passenger.domain.entity.Payment;
import taxi.tap30.passenger.domain.entity.PaymentInfo;
import taxi.tap30.passenger.domain.entity.PaymentTransaction;
import taxi.tap30.passenger.domain.entity.Ride;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

public interface RidePaymentService {
   Object initPayment(PaymentInfo paymentInfo, Continuation<? super PaymentTransaction> continuation);

   /**
    * Takes the ride id, new payment and amount, and resumes with a Pair of the updated ride and
    * the payment transaction.
    */
   Object updateRidePaymentMethod(String rideId, Payment payment, int amount, Continuation<? super Pair<Ride, PaymentTransaction>> continuation);
}
