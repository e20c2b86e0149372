package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A class for modeling cancellation penalty.
 *
 * @property title Title of the penalty.
 * @property amount Amount of the cancellation fee.
 * @property text The text describing the penalty.
 * @property whyShouldPayPenaltyUrl The URL for the "Why should I pay?" page.
 */
data class CancellationPenaltyForPassenger(
    @SerializedName("title")
    val title: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("whyShouldPayPenaltyUrl")
    val whyShouldPayPenaltyUrl: String
) : Serializable
