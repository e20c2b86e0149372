/*
 * Shows pickup suggestions around a given location on the map and reports taps on them. onCreated
 * builds a view model keyed by that location and draws each list it publishes. Tapping a
 * suggestion with an id logs two analytics events and sends positive pickup feedback.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics.log
import androidx.fragment.app.Fragment
import com.zalrerex.cartographer.LatLng
import feedback.FeedbackViewModel
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.origin.PickupSuggestionViewModel
import app.res.AnalyticsEvents.pickupSuggestionMarkerClickedEvent
import analytics.clickOriginSuggested
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.SuggestionFeedback

class PickupSuggestionMapContainer(
    fragment: Fragment,
    private val location: LatLng?
) : LocationSuggestionMapContainer(fragment) {

    private val fragment = fragment
    private val feedbackViewModel: FeedbackViewModel by lazy(NONE) {
        fragment.getSharedViewModel<FeedbackViewModel>()
    }

    override fun onCreated() {
        // With no location the view model is never created and no pickup suggestions reach the
        // map.
        if (location == null)
            return
        // The delegate is local and lazy, so the view model is resolved with the location
        // parameter at its first use in observe below.
        val suggestionViewModel by fragment.viewModel<PickupSuggestionViewModel> { parametersOf(location) }
        suggestionViewModel.observe(
            fragment.viewLifecycleOwner
        ) { state ->
            mapState.applyOnMap {
                updateOriginSuggestionsOnMap(state.pickupSuggestions)
            }
        }
    }

    override fun onLocationSelected(
        suggestedLocation: SuggestedLocation
    ) {
        // A suggestion without an id returns here, before either event is logged.
        val suggestedId = suggestedLocation.id ?: return
        log(pickupSuggestionMarkerClickedEvent)
        log(clickOriginSuggested)
        feedbackViewModel.feedbackOccurs(
            SuggestionFeedback(
                suggestedId,
                SuggestionFeedback.UserFeedback.YES,
                SuggestionFeedback.FeedbackType.PICKUP_SUGGESTION
            )
        )
    }
}
