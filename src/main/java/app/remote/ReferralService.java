/*
 * Suspending referral calls: refer a driver by name and phone number, list referred users by page,
 * and get referral info.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo;
import taxi.tap30.passenger.domain.entity.ReferredUser;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ReferralService {
   Object referDriver(String name, String phoneNumber, Continuation<? super Unit> continuation);

   /**
    * Paged by page number only; there is no page size argument.
    */
   Object getReferredUsers(int page, Continuation<? super List<ReferredUser>> continuation);

   Object getPassengerReferralInfo(Continuation<? super PassengerReferralInfo> continuation);
}
