/*
 * Holds a suggestion as either nothing yet or a single suggested coordinate.
 */
package app.res

import com.zalrerex.cartographer.LatLng

sealed class SuggestionState {
    object Idle : SuggestionState()
    data class SuggestedLocation(val location: LatLng) : SuggestionState()
}
