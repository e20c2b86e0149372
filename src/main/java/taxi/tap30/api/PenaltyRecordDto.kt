/*
 * Gson maps a penalty record: a Long amount and its title text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PenaltyRecordDto(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("title")
    val title: String
)
