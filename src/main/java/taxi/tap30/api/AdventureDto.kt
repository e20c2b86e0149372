/*
 * Gson model of one adventure, holding its quests, status and sequencing flag.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AdventureDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("reward")
    val rewardDto: RewardDto?,
    @SerializedName("quests")
    val quests: List<QuestDto>,
    @SerializedName("status")
    val status: AdventureStatusDto,
    @SerializedName("isSequential")
    val isSequential: Boolean,
    @SerializedName("completionDescription")
    val completionDescription: String?
)
