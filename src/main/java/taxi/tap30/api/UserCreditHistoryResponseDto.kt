/*
 * Wraps the list of CreditHistoryDto entries found under the JSON key "creditHistories".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserCreditHistoryResponseDto(
    @SerializedName("creditHistories")
    val creditHistories: List<CreditHistoryDto>
)
