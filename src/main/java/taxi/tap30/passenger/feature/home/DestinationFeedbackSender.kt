/*
 * Builds a destination-type suggestion feedback request from one position and the given feedback
 * type, then hands it to the view model's smart location repository.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.toLocation

internal class DestinationFeedbackSender(
    private val homeViewModel: HomeViewModel,
    private val latLng: LatLng,
    private val type: SmartLocationFeedbackType
) {

    suspend fun send() {
        // Any exception, including one from the repository call, is caught and discarded, so send
        // returns normally.
        kotlin.runCatching {
            SuggestionFeedbackRequest(
                coordinates = latLng.toLocation(),
                feedbackType = type,
                suggestionType = SmartLocationType.DESTINATION
            ).let { request ->
                homeViewModel.smartLocationRepository.sendFeedbackSuggestion(request)
            }
        }
    }
}
