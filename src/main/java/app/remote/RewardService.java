/*
 * Suspending reward calls: redeem a code, list rewards, and change a reward's status.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.RedeemVoucherData;
import taxi.tap30.passenger.domain.entity.UserReward;

import kotlin.coroutines.Continuation;

public interface RewardService {
   Object redeem(String code, Continuation<? super RedeemVoucherData> continuation);

   Object getRewards(Continuation<? super List<UserReward>> continuation);

   /**
    * Resumes with the whole reward list, not only the reward that was updated.
    */
   Object update(UserReward reward, UserReward.Status status, Continuation<? super List<UserReward>> continuation);
}
