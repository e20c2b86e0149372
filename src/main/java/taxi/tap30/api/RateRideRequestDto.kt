/*
 * Request body for rating a ride: an integer rating, the chosen reason keys, answers to reason
 * questions and a comment, which is the only field that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer

data class RateRideRequestDto(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("reasonKeys")
    val reasonKeys: List<String>,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("params")
    val params: List<RateReasonQuestionAnswer>
)
