/*
 * Implements RewardService over RewardApi, mapping responses into UserReward lists. Both redeem
 * and update make their change first and then call getRewards again, so each returns the reward
 * list as reloaded after the change.
 */
package app.passenger.data

import app.mapper.mapToAddRedeemVoucherRequestDto
import app.mapper.mapToRewards
import app.remote.RewardService
import taxi.tap30.api.RewardApi
import taxi.tap30.api.UpdateRewardApiRequest
import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.UserReward

internal class RewardRepositoryImp(
    val api: RewardApi
) : RewardService {

    override suspend fun getRewards(): List<UserReward> =
        api.getAllRewards().data.mapToRewards()

    // Redeems first, then reloads the rewards so the result reflects the redeemed voucher
    override suspend fun redeem(voucherCode: String): RedeemVoucherData =
        api.redeem(mapToAddRedeemVoucherRequestDto(voucherCode)).data.let {
            RedeemVoucherData(
                getRewards(),
                it.successMessage
            )
        }

    override suspend fun update(reward: UserReward, status: UserReward.Status): List<UserReward> {
        // The returned result is not kept, and the rewards reloaded afterwards are returned
        // instead.
        api.updateReward(reward.id, UpdateRewardApiRequest(status.key)).result
        return getRewards()
    }
}
