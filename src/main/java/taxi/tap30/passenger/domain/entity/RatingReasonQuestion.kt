/*
 * Serializable so that a RatingReason holding these in params can also serialize.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RatingReasonQuestion(
    val key: String,
    val type: RatingReasonQuestionType
) : Serializable
