/*
 * Delivers PDReferral values through a coroutine ReceiveChannel; setPDReferral is a suspending
 * setter taking the Kotlin continuation.
 */
package app.datastore;

import taxi.tap30.passenger.datastore.PDReferral;

import kotlin.Unit;

import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.coroutines.Continuation;

public interface PDReferralStore {
    ReceiveChannel<PDReferral> observePDReferral();

    Object setPDReferral(PDReferral referral, Continuation<? super Unit> continuation);
}
