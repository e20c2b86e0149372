package reward;

import bm.Continuation;

import java.util.List;

import taxi.tap30.passenger.domain.entity.UserReward;

import vl.Unit;

import ym.Flow;

/**
 * Data store class to reward related data.
 */
public interface RewardDataStore {
    /**
     * Gets current user's rewards list.
     */
    List<UserReward> getRewardList();

    void updateRewardList(List<UserReward> rewards);

    /**
     * Values carry no data; collectors react only to the fact that an emission happened.
     */
    Flow<Unit> getRewardApplyFlow();

    Object newRewardApplied(Continuation<? super Unit> continuation);
}
