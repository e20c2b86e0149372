/*
 * Callback that collapses the search box through the home view model and resets the search text to
 * empty around the map's current location.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.favorite.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

class CollapseSearchBox(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
        screen.searchViewModel.onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
    }
}
