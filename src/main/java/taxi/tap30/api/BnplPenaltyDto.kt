package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Bnpl penalty details.
 */
data class BnplPenaltyDto(
    /**
     * Penalty policy text.
     */
    @SerializedName("policyText")
    val policyText: String,
    /**
     * Penalty details
     */
    @SerializedName("records")
    val records: List<PenaltyRecordDto>,
    /**
     * Penalty amount.
     */
    @SerializedName("amount")
    val amount: Long
)
