package reward;

import kotlin.coroutines.Continuation;

import java.util.List;

import taxi.tap30.passenger.domain.entity.UserReward;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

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

    void newRewardApplied();
}
