/*
 * Keeps the user's rewards in memory and signals applied rewards through a shared flow.
 * updateRewardList replaces the whole list, and getRewardList returns that same mutable list, so
 * holders of it see later replacements.
 */
package reward

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import taxi.tap30.passenger.domain.entity.UserReward

internal class RewardStore : RewardDataStore {
    private val rewardList = mutableListOf<UserReward>()
    /**
     * There is no replay, so a collector that subscribes late misses earlier events.
     */
    private val rewardApplyEvents: MutableSharedFlow<Unit> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override fun getRewardList(): List<UserReward> = rewardList

    override fun getRewardApplyFlow(): Flow<Unit> = rewardApplyEvents

    /**
     * One buffered slot with DROP_OLDEST makes tryEmit always succeed, so bursts
     * collapse.
     */
    override fun newRewardApplied() {
        rewardApplyEvents.tryEmit(Unit)
    }

    override fun updateRewardList(list: List<UserReward>) {
        rewardList.clear()
        rewardList.addAll(list)
    }
}
