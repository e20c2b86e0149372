/*
 * Response holding rating reasons and rating questions, whose lists Gson fills directly with
 * domain entity types rather than the matching DTO types.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingReason

data class RatingQuestionResponseDto(
    @SerializedName("ratingReasons")
    val ratingReasons: List<RatingReason>,
    @SerializedName("ratingQuestions")
    val ratingQuestions: List<RatingQuestion>
)
