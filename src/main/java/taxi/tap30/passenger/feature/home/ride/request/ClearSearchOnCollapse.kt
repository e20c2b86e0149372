/*
 * Clears the search text when the given state is collapsed, resetting the query to empty around
 * the map's current location; otherwise it does nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.favorite.SearchBoxState
import taxi.tap30.passenger.domain.entity.toLatLng

suspend fun isSearchBoxCollapsed(searchBoxState: SearchBoxState, screen: RideRequestScreen) {
    if (searchBoxState == SearchBoxState.Collapsed) {
        screen.searchViewModel.onSearchTextChanged("", screen.mapState.currentLocation().toLatLng())
    }
}
