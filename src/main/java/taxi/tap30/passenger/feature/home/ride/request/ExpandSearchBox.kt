/*
 * Callback that marks the search box expanded and logs the search box tap event; the passed-in
 * state argument is ignored.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.log
import app.favorite.SearchBoxState
import app.res.AnalyticsEvents

class ExpandSearchBox(private val screen: RideRequestScreen) : (SearchBoxState) -> Unit {
    override fun invoke(it: SearchBoxState) {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
        log(AnalyticsEvents.tapSearchBoxEvent)
    }
}
