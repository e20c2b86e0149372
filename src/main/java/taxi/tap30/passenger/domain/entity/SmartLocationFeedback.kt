package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType

/**
 * The user's answer (feedbackResponse) to a suggested location of the given type.
 */
data class SmartLocationFeedback(
    val location: Coordinates,
    val locationType: SmartLocationType,
    val feedbackResponse: SmartLocationFeedbackType,
)
