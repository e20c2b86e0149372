/*
 * A sealed hierarchy of answered suggestions: each of its two cases carries feedback, and one also
 * carries a SmartLocation.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation

/**
 * Each subclass overrides this property and passes the same value to this constructor.
 */
sealed class SuggestionAnswered(
    open val smartLocationFeedback: SmartLocationFeedback
) {
    data class FavoriteSuggestionFeedback(
        override val smartLocationFeedback: SmartLocationFeedback
    ) : SuggestionAnswered(smartLocationFeedback)

    data class DraneRelFeedback(
        override val smartLocationFeedback: SmartLocationFeedback,
        val smartLocation: SmartLocation
    ) : SuggestionAnswered(smartLocationFeedback)
}
