/*
 * Response that lists rewards; the property name differs from the JSON key "userRewards".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetAllRewardsResponseDto(
    @SerializedName("userRewards")
    val allRewards: List<RewardDto>,
)
