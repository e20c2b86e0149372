package app.datastore;

import taxi.tap30.passenger.datastore.PDReferral;

import vl.Unit;

import xm.z_2;

import bm.Continuation;

/**
 * Referral data that can be observed and set by suspending.
 */
public interface PDReferralStore {
    z_2<PDReferral> observePDReferral();

    Object setPDReferral(PDReferral referral, Continuation<? super Unit> continuation);
}
