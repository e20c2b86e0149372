package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Penalty shown to a passenger on cancellation; amount is a String here, unlike the Long amount in
 * BnplPenaltyDto.
 */
data class CancellationPenaltyForPassengerDto(
    /**
     * Title of cancellation penalty.
     */
    @SerializedName("title")
    val title: String,

    /**
     * amount of cancellation penalty.
     */
    @SerializedName("amount")
    val amount: String,

    /**
     * Text of cancellation penalty.
     */
    @SerializedName("text")
    val text: String,

    /**
     * Why should pay penalty url of cancellation penalty.
     */
    @SerializedName("whyShouldPayPenaltyUrl")
    val whyShouldPayPenaltyUrl: String
)
