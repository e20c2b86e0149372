/*
 * Holds a quest's progress, conditions and time window as Gson maps them.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Status and reward are nested DTOs, only reward is nullable, and progress is given as separate
 * done and total counts.
 */
data class QuestDto(
  @SerializedName("title")
  val title: String,
  @SerializedName("status")
  val status: QuestStatusDto,
  @SerializedName("total")
  val total: Int,
  @SerializedName("done")
  val done: Int,
  @SerializedName("conditions")
  val conditions: List<String>,
  @SerializedName("startDate")
  val startDate: Long,
  @SerializedName("endDate")
  val endDate: Long,
  @SerializedName("reward")
  val reward: RewardDto?,
)
