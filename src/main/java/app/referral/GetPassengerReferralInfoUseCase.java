package app.referral;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.PassengerReferralInfo;

/**
 * UseCase for getting the passenger's referral info.
 */
public interface GetPassengerReferralInfoUseCase {
    /**
     * Will fetch passenger's referral info.
     */
    Object execute(Continuation<? super PassengerReferralInfo> continuation);
}
