/*
 * Reports feedback on a suggestion-type location for one position to the view model's smart
 * location repository, with the feedback type fixed to yes.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.toLocation

internal class OriginFeedbackSender(
    private val homeViewModel: HomeViewModel,
    private val latLng: LatLng,
) {

    suspend fun send() {
        // Failures are caught and discarded, so send always returns normally.
        kotlin.runCatching {
            SuggestionFeedbackRequest(
                coordinates = latLng.toLocation(),
                feedbackType = SmartLocationFeedbackType.YES,
                suggestionType = SmartLocationType.SUGGESTION
            ).let { request ->
                homeViewModel.smartLocationRepository.sendFeedbackSuggestion(request)
            }
        }
    }
}
